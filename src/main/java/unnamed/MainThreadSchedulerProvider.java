package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;

/**
 * The scheduler of the main thread: every task is posted to the main looper, never run inline.
 */
public final class MainThreadSchedulerProvider {
    private static volatile Scheduler mainThread;

    private MainThreadSchedulerProvider() {
    }

    public static Scheduler mainThread() {
        Scheduler scheduler = mainThread;
        if (scheduler == null) {
            synchronized (MainThreadSchedulerProvider.class) {
                if (mainThread == null) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    Executor executor = handler::post;
                    mainThread = Schedulers.from(executor);
                }
                scheduler = mainThread;
            }
        }
        return scheduler;
    }
}
