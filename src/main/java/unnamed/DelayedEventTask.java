package unnamed;

/**
 * Flushes the waiting events some time after one was reported.
 */
final class DelayedEventTask implements Runnable {
    private final UploadManager manager;

    DelayedEventTask(UploadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.flushEvents();
    }
}
