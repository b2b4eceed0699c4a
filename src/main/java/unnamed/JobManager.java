package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs one-off delayed tasks and periodic jobs on one background thread. Times are in seconds.
 */
final class JobManager {
    /** A periodic job with a fixed id. */
    interface Job extends Runnable {
        int getJobId();
    }

    private static JobManager instance;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final Map<Integer, ScheduledFuture<?>> jobs = new HashMap<>();

    private JobManager() {
    }

    static synchronized JobManager getInstance(Context context) {
        if (instance == null) {
            instance = new JobManager();
        }
        return instance;
    }

    void schedule(Runnable task, int delaySeconds) {
        scheduler.schedule(task, Math.max(0, delaySeconds), TimeUnit.SECONDS);
    }

    /**
     * Runs the job every max(clientPeriod, serverPeriod) seconds (at least one minute).
     *
     * @return false when a job with that id is already running
     */
    synchronized boolean startJob(Job job, int clientPeriod, int serverPeriod) {
        ScheduledFuture<?> running = jobs.get(job.getJobId());
        if (running != null && !running.isDone()) {
            return false;
        }
        long period = Math.max(60, Math.max(clientPeriod, serverPeriod));
        jobs.put(job.getJobId(), scheduler.scheduleAtFixedRate(job, period, period, TimeUnit.SECONDS));
        return true;
    }

    synchronized void cancelJob(int jobId) {
        ScheduledFuture<?> running = jobs.remove(jobId);
        if (running != null) {
            running.cancel(false);
        }
    }
}
