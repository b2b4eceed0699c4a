/*
 * Runs as a JobManager job under a fixed id: each run asks the UploadManager instance for the
 * stored context to flush its waiting events.
 */
package unnamed;

import android.content.Context;

/**
 * The periodic upload of the waiting events (job 100886).
 */
final class EventUploadJob implements JobManager.Job {
    private final Context context;

    EventUploadJob(Context context) {
        this.context = context;
    }

    @Override
    public int getJobId() {
        return 100886;
    }

    @Override
    public void run() {
        UploadManager.getInstance(context).flushEvents();
    }
}
