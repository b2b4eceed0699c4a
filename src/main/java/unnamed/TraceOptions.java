package unnamed;

/**
 * How a location trace is recorded.
 */
public final class TraceOptions {
    /** Seconds between location fixes. */
    public int gatherInterval = 5;
    /** Seconds between uploads of gathered points. */
    public int packInterval = 30;
    public String entityName;

    public TraceOptions(String entityName) {
        this.entityName = entityName;
    }
}
