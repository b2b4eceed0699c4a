/*
 * Runs a Callable and stores its result in a shared AtomicReference. Then, under the shared lock,
 * it clears the running flag and signals the condition, so a thread waiting on that condition can
 * go on to read the result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

class CallableTask implements Runnable {
    final TaskExecutor outer;
    final AtomicReference result;
    final Callable callable;
    final ReentrantLock lock;
    final AtomicBoolean running;
    final Condition condition;

    CallableTask(TaskExecutor outer, AtomicReference result, Callable callable, ReentrantLock lock, AtomicBoolean running, Condition condition) {
        this.outer = outer;
        this.result = result;
        this.callable = callable;
        this.lock = lock;
        this.running = running;
        this.condition = condition;
    }

    @Override
    public void run() {
        try {
            this.result.set(this.callable.call());
        } catch (Exception ignored) {
            // on failure the result stays unset
        }

        // The flag change and the signal happen while the lock is held, so a waiter that checks
        // the flag under the same lock cannot miss the wakeup.
        this.lock.lock();

        try {
            this.running.set(false);
            this.condition.signal();
        } finally {
            this.lock.unlock();
        }

    }
}
