package unnamed;

/**
 * Flushes the waiting measures some time after one was reported.
 */
final class DelayedPerfTask implements Runnable {
    private final UploadManager manager;

    DelayedPerfTask(UploadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.flushPerf();
    }
}
