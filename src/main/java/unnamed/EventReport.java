package unnamed;

/**
 * One event to report: its name and data as text.
 */
public class EventReport {
    public final String name;
    public final String data;
    public final long time;

    public EventReport(String name, String data) {
        this.name = name;
        this.data = data;
        this.time = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return time + "\t" + name + "\t" + data;
    }
}
