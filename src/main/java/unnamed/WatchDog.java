package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

/**
 * Watches the main thread while the app is in the foreground: every few seconds a tick is posted
 * to the main looper, and a tick not run in time is logged as a stall.
 */
public final class WatchDog {
    private static final String TAG = "WatchDog";
    private static final long INTERVAL_MS = 5000L;
    private static Thread watcher;

    private WatchDog() {
    }

    public static synchronized void startWatchDog() {
        if (watcher != null) {
            return;
        }
        watcher = new Thread(WatchDog::watch, "main-thread-watchdog");
        watcher.setDaemon(true);
        watcher.start();
    }

    public static synchronized void stopWatchDog() {
        if (watcher != null) {
            watcher.interrupt();
            watcher = null;
        }
    }

    private static void watch() {
        Handler main = new Handler(Looper.getMainLooper());
        final long[] ranAt = new long[1];
        while (!Thread.currentThread().isInterrupted()) {
            final long postedAt = SystemClock.uptimeMillis();
            ranAt[0] = 0;
            main.post(() -> ranAt[0] = SystemClock.uptimeMillis());
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            if (ranAt[0] == 0) {
                Log.w(TAG, "main thread blocked for over " + (SystemClock.uptimeMillis() - postedAt) + " ms");
            }
        }
    }
}
