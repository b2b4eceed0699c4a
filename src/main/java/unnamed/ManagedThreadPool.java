/*
 * Wraps a ThreadPoolExecutor that has a bounded LinkedBlockingQueue, named daemon threads and
 * DiscardOldestPolicy, and forwards execute, submit, removal and shutdown to it. When the queue is
 * full and the pool is at its maximum, the oldest queued task is dropped to make room for the new
 * one. Core threads may time out too, so an idle pool shrinks to zero threads.
 * GetDefaultThreadPool builds a new pool on every call.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("unused")
public final class ManagedThreadPool {

    private static final int CORE_POOL_SIZE;

    private static final int MAXIMUM_POOL_SIZE;

    static {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // The core size is cpuCount - 1 clamped to the range 2 to 8: 1 CPU gives 2, 4 CPUs give 3
        // and 16 CPUs give 8.
        CORE_POOL_SIZE = Math.max(2, Math.min(cpuCount - 1, 8));

        // For example, 4 CPUs give 9.
        MAXIMUM_POOL_SIZE = cpuCount * 2 + 1;
    }

    private ThreadPoolExecutor executor;

    private String name;

    public ManagedThreadPool(String name, int coreThreadCount, int maxThreadCount, int taskCapacity, long threadKeepAliveTimeSeconds) {
        if (maxThreadCount <= 0)
            throw new IllegalArgumentException("maxThreadCount must be > 0 !");

        this.name = name;

        // The requested maximum is capped at MAXIMUM_POOL_SIZE. ThreadPoolExecutor throws
        // IllegalArgumentException if coreThreadCount is negative or above the capped maximum, and
        // LinkedBlockingQueue throws if taskCapacity is not positive. Threads beyond the core
        // count start only after the queue is full.
        executor = new ThreadPoolExecutor(coreThreadCount,
                Math.min(MAXIMUM_POOL_SIZE, maxThreadCount),
                threadKeepAliveTimeSeconds,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(taskCapacity),
                new NamedThreadFactory(name),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        // With this set, ThreadPoolExecutor requires a keep-alive greater than zero and throws
        // IllegalArgumentException otherwise.
        executor.allowCoreThreadTimeOut(true);
    }

    public static ManagedThreadPool GetDefaultThreadPool() {
        // The default pool queues up to 128 tasks and keeps idle threads for 30 seconds.
        return new ManagedThreadPool("MemeDefaultThreadPool", CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 128, 30);
    }

    private void debug() {
    }

    private void printThread() {
        // Logs the number of live threads, then the number of entries in this process's /proc fd
        // directory.
        Map<Thread, StackTraceElement[]> threadMap = Thread.getAllStackTraces();
        threadMap.keySet();
        Log.e("ThreadPool", "---- print thread size: " + threadMap.size());

        File f = new File("/proc/" + android.os.Process.myPid() + "/fd");
        Log.e("ThreadPool", "---- fd number " + f.listFiles().length);
    }

    public void addTask(Runnable task) {
        // When the queue is full this drops the oldest queued task. After shutdown the policy
        // discards the task without throwing.
        executor.execute(task);
    }

    public String getName() {
        return name;
    }

    public ThreadPoolExecutor getThreadPoolExecutor() {
        return executor;
    }

    public boolean isShutdown() {
        return executor.isShutdown();
    }

    public boolean isTerminated() {
        return executor.isTerminated();
    }

    public void purge() {
        executor.purge();
    }

    public boolean removeTask(Runnable task) {
        // Only a task still waiting in the queue can be removed. A Runnable passed to submit is
        // queued inside a FutureTask wrapper, so passing the original Runnable here does not find
        // it.
        return executor.remove(task);
    }

    public synchronized void shutDownAndTermination() throws InterruptedException {
        executor.shutdown();
        // Waits at most 30 ms and ignores the result, so tasks may still be running when this
        // returns.
        executor.awaitTermination(30, TimeUnit.MILLISECONDS);
    }

    public synchronized List<Runnable> shutDownNowAndTermination() throws InterruptedException {
        // Interrupts running workers and returns the queued tasks that never started.
        List<Runnable> runnableList = executor.shutdownNow();
        executor.awaitTermination(30, TimeUnit.MILLISECONDS);

        return runnableList;
    }

    public <V> Future<V> submit(Callable<V> task) {
        return executor.submit(task);
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    /**
     * Names threads "meme-" + name + "pool-N-thread-M", where N counts factories across the
     * process and M counts threads in this factory; the first thread of the first default pool is
     * "meme-MemeDefaultThreadPoolpool-1-thread-1".
     */
    static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        private final ThreadGroup group;

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        private final String namePrefix;

        NamedThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "meme-" + name + "pool-" + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 means the VM default.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // These are daemon threads at maximum priority.
            t.setDaemon(true);
            t.setPriority(Thread.MAX_PRIORITY);
            return t;
        }
    }
}
