package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the one event thread of {@link SerialTickThread} and remembers it as the current one.
 */
final class TickThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        SerialTickThread thread = new SerialTickThread(runnable);
        thread.setName("EventThread");
        thread.setDaemon(Thread.currentThread().isDaemon());
        SerialTickThread.mainThread = thread;
        return thread;
    }
}
