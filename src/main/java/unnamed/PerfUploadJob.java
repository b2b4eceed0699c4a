/*
 * A job the job manager identifies by its id. Each run has the upload manager for the stored
 * context flush the waiting performance measures.
 */
package unnamed;

import android.content.Context;

/**
 * The periodic upload of the waiting measures (job 100887).
 */
final class PerfUploadJob implements JobManager.Job {
    private final Context context;

    PerfUploadJob(Context context) {
        this.context = context;
    }

    @Override
    public int getJobId() {
        return 100887;
    }

    @Override
    public void run() {
        UploadManager.getInstance(context).flushPerf();
    }
}
