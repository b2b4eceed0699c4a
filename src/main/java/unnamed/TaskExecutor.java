package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs a callable on the thread of a handler and waits for its result. A failed callable gives
 * null; on the handler's own thread it runs at once.
 */
final class TaskExecutor {
    private final Handler handler;

    TaskExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @SuppressWarnings("unchecked")
    <T> T runAndWait(Callable<T> callable) throws InterruptedException {
        if (Looper.myLooper() == handler.getLooper()) {
            try {
                return callable.call();
            } catch (Exception e) {
                return null;
            }
        }
        AtomicReference<T> result = new AtomicReference<>();
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        AtomicBoolean running = new AtomicBoolean(true);
        handler.post(new CallableTask(this, result, callable, lock, running, condition));
        lock.lock();
        try {
            while (running.get()) {
                condition.await();
            }
            return result.get();
        } finally {
            lock.unlock();
        }
    }
}
