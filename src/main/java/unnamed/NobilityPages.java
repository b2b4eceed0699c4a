package unnamed;

/**
 * One point of a recorded trace.
 */
public final class NobilityPages {
    public double latitude;
    public double longitude;
    /** Milliseconds since the epoch. */
    public long time;

    public NobilityPages(double latitude, double longitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }
}
