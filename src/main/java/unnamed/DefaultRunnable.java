/*
 * Runnable that calls ChatCacheCleaner.access$7000 with an empty string and zero.
 */
package unnamed;

final class DefaultRunnable implements Runnable {
    @Override
    public void run() {
        ChatCacheCleaner.access$7000("", 0);
    }
}
