package unnamed;

/**
 * One performance measure to report: what was measured and how long it took.
 */
public class PerfReport {
    public final String name;
    public final long costMillis;
    public final long time;

    public PerfReport(String name, long costMillis) {
        this.name = name;
        this.costMillis = costMillis;
        this.time = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return time + "\t" + name + "\t" + costMillis;
    }
}
