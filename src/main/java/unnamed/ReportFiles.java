package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The local files reports wait in until they are uploaded: one for events, one for measures.
 */
final class ReportFiles {
    private ReportFiles() {
    }

    static File fileFor(Context context, Object store) {
        File dir = new File(context.getFilesDir(), "reports");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, store instanceof PerfStore ? "perf.log" : "event.log");
    }
}
