/*
 * Runs background work on named thread pools and posts work to the Android main thread through one
 * shared Handler. One instance comes from a resettable lazy holder. Its constructor registers a
 * default pool, and any other pool name gets a pool created on first use. Download tasks are
 * wrapped together with their TaskInfo and linked to it, so cancel can later find and stop them.
 * Main-thread messages are tagged with the Handler itself as token, which lets cancelAll and
 * cancelMain remove only those.
 */
package com.renranex.roar.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renranex.roar.utils.ResettableLazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.ManagedThreadPool;

public final class DownloadManager
{
    private static final ResettableLazy<DownloadManager> instanceHolder = new DownloadManagerFactory();
    private Map<String, ManagedThreadPool> threadPools = new HashMap<String, ManagedThreadPool>(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Looks up a pool by name and creates one with fixed settings when the name is absent or maps
     * to null, so the result is never null.
     */
    private ManagedThreadPool getThreadPool(String poolName)
    {
        if (!this.threadPools.containsKey(poolName) || this.threadPools.get(poolName) == null)
        {
            this.threadPools.put(poolName, new ManagedThreadPool(poolName, 1, 3, 9, 15L));
        }
        return this.threadPools.get(poolName);
    }

    public static DownloadManager instance()
    {
        return instanceHolder.get();
    }

    /**
     * A task that was already submitted is cancelled and removed from its pool. An info that was
     * never executed has no task, so only its state is set to 3.
     */
    public void cancel(String poolName, TaskInfo taskInfo)
    {
        Task task = null;
        ManagedThreadPool pool = getThreadPool(poolName);
        if (pool == null) {
            throw new IllegalStateException((new StringBuilder(String.valueOf(poolName))).append(" not exist!").toString());
        }
        if (taskInfo.getTask()!= null) {
            task = taskInfo.getTask();
            task.cancel();
            pool.removeTask(task);
        } else {
            taskInfo.setState(3);
        }
    }

    public void cancelAll()
    {
        // Messages from executeMain carry mainHandler as obj, so using it as the token removes
        // exactly those pending callbacks and leaves others posted to the same Handler.
        Object token = mainHandler;
        mainHandler.removeCallbacksAndMessages(token);
    }

    public void cancelAllWait()
    {
        // Only the default pool is affected, not pools created under other names.
        ManagedThreadPool pool = getThreadPool("MemeDefaultThreadPool");
        pool.purge();
    }

    public void cancelMain(Runnable runnable)
    {
        // Removes the runnable only if it was posted through executeMain, because the token must
        // match mainHandler.
        mainHandler.removeCallbacks(runnable, mainHandler);
    }

    public void cancelTask(Runnable runnable)
    {
        ManagedThreadPool pool = getThreadPool("MemeDefaultThreadPool");
        pool.removeTask(runnable);
    }

    public void close()
    {
        // Copies the values so the map can be cleared afterwards. A failed shutdown is logged and
        // the loop goes on to the remaining pools.
        List<ManagedThreadPool> pools = new ArrayList<ManagedThreadPool>(threadPools.values());
        int size = pools.size();
        for (int i = size - 1; i >= 0; i--)
        {
            ManagedThreadPool pool = pools.get(i);
            try
            {
                pool.shutDownAndTermination();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // After this, getThreadPool creates fresh pools for whatever names are requested.
        threadPools.clear();
    }

    public void execute(String poolName, TaskInfo taskInfo)
    {
        execute(poolName, taskInfo, null);
    }

    public void execute(String poolName, TaskInfo taskInfo, Task.Listener listener)
    {
        ManagedThreadPool pool = getThreadPool(poolName);
        // Task and info reference each other so cancel can reach the running task from the info
        // alone.
        Task task = new Task(taskInfo, listener);
        taskInfo.setTask(task);
        pool.addTask(task);
    }

    public void execute(Runnable runnable)
    {
        ManagedThreadPool pool = getThreadPool("MemeDefaultThreadPool");
        pool.addTask(runnable);
    }

    public void executeMain(Runnable runnable)
    {
        Message msg = Message.obtain(mainHandler, runnable);
        // cancelAll and cancelMain match on this token.
        msg.obj = mainHandler;
        mainHandler.sendMessage(msg);
    }

    public ThreadPoolExecutor getDefaulttThreadPool()
    {
        return threadPools.get("MemeDefaultThreadPool").getThreadPoolExecutor();
    }

    public Handler getHandler()
    {
        return mainHandler;
    }

    DownloadManager()
    {
        // Registers the shared default pool under the name that every method without a pool name
        // uses.
        threadPools.put("MemeDefaultThreadPool", ManagedThreadPool.GetDefaultThreadPool());
    }
}
