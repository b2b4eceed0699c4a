/*
 * Keeps two keyed task maps for guiding users into a room, plus one shared interval timer that
 * ticks every 5 seconds. A task in watchList waits idle until checkTaskOnQueue moves it into
 * waitingList, stamped with the current time. addTask starts the timer when none is held. On
 * subscribe, WaitingQueueObserver stores the timer's Disposable in mDisposable. On each tick it
 * sends the guide request for tasks that have waited at least WAITING_TIME seconds and removes
 * them. The timer closes once waitingList empties or clear() runs.
 */
package com.renranex.roar.utils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import unnamed.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 导流等待队列
 * **/
object GuideWaitingManager {
    /**
     *  是否正在计时
     *  */
    internal var mDisposable: Disposable? = null

    /**
     * 计时器执行间隔（秒）
     * */
    private var intervalSeconds:Long = 5

    /**
     *  最大等待时间（秒）
     *  */
    internal var WAITING_TIME: Long = 30

    /**
     *  满足导流条件且不在观望列表中
     *  */
    internal val waitingList by lazy {
        // A ConcurrentHashMap, so the observer can iterate and remove on an io thread while
        // callers add or remove keys.
        ConcurrentHashMap<String, WaitingTask>()
    }

    /** 不满足路有条件列表 */
    private val watchList by lazy {
        ConcurrentHashMap<String, WaitingTask>()
    }

    fun addTask(task: WaitingTask, key: String) {
        // A duplicate key replaces the earlier task.
        waitingList[key] = task
        // mDisposable is only set by the observer's onSubscribe, so this null check decides
        // whether a new timer is started.
        if (mDisposable == null) {
            // 时间未启动
            startTime()
        }
    }

    fun addTaskToWatchQueue(task:WaitingTask,key: String) {
        watchList[key] = task
    }

    /**
     * Removes a waiting task. The timer closes only when this removal leaves the map empty, and an
     * unknown key changes nothing.
     */
    fun checkOnWaiting(mTargetId:String) {
        if (waitingList.containsKey(mTargetId)) {
            waitingList.remove(mTargetId)
            if (waitingList.isEmpty()) {
                // 退出时如果队列已经没有任务则关闭计时器
                closeTimer()
            }
        }
    }

    fun checkTaskOnQueue(welcomeUserId:String) {
        try {
            if (watchList.containsKey(welcomeUserId)) {
                watchList.remove(welcomeUserId)?.apply {
                    // The task is stamped at the moment it moves, so its WAITING_TIME wait counts
                    // from here and not from when it entered the watch list.
                    startTime = System.currentTimeMillis()
                }?.let {
                    // 把观望列表的任务转移到待执行列表
                    addTask(it,welcomeUserId)
                }
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    fun clear() {
        // The timer is stopped before the maps are emptied.
        closeTimer()
        waitingList.clear()
        watchList.clear()
    }

    fun closeTimer() {
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
    }

    fun containsKey(key: String): Boolean {
        return waitingList.containsKey(key)
    }

    class WaitingTask {
        var startTime:Long = 0L
        var welComeUserId:String? = null
    }

    fun startTime() {
        // Any held timer is disposed before subscribing. The new Disposable is stored by
        // WaitingQueueObserver.onSubscribe, not taken from this call. Interval's first tick comes
        // after one full period, which is 5 seconds.
        closeTimer()
        Observable.interval(intervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(WaitingQueueObserver())
    }
}
