/*
 * Appends one report as a single line to the end of its store's file, on whatever thread runs the
 * task.
 */
package unnamed;

import android.content.Context;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends one report to its local file.
 */
final class ReportTask implements Runnable {
    private final Context context;
    private final Object report;
    /**
     * Only picks the file: a PerfStore goes to perf.log, anything else to event.log.
     */
    private final Object store;

    ReportTask(Context context, EventReport report, EventCodec store) {
        this.context = context;
        this.report = report;
        this.store = store;
    }

    ReportTask(Context context, PerfReport report, PerfStore store) {
        this.context = context;
        this.report = report;
        this.store = store;
    }

    @Override
    public void run() {
        // The append flag keeps earlier lines, and the try-with-resources block closes the writer
        // on both paths.
        try (FileWriter writer = new FileWriter(ReportFiles.fileFor(context, store), true)) {
            writer.write(report.toString());
            writer.write('\n');
        } catch (IOException e) {
            // On a write failure the report is only logged and then dropped.
            LogUtils.debug("report not saved: " + e);
        }
    }
}
