package unnamed;

import java.util.logging.Level;

/**
 * Runs one queued action on the event thread; when no action is left pending, the thread is shut
 * down until the next one arrives.
 */
final class TickRunnable implements Runnable {
    private final Runnable action;

    TickRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        try {
            action.run();
        } catch (Throwable t) {
            SerialTickThread.LOGGER.log(Level.SEVERE, "Task threw exception", t);
            throw t;
        } finally {
            synchronized (SerialTickThread.class) {
                SerialTickThread.pendingCount--;
                if (SerialTickThread.pendingCount == 0) {
                    SerialTickThread.executor.shutdown();
                    SerialTickThread.executor = null;
                    SerialTickThread.mainThread = null;
                }
            }
        }
    }
}
