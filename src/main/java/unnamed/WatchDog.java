package unnamed;

/**
 * The main-thread watcher's switch; no watcher is started, so stopping it has nothing to do.
 */
public final class WatchDog {

    private WatchDog() {
    }

    public static synchronized void stopWatchDog() {
    }
}
