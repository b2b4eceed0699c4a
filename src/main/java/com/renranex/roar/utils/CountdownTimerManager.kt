/*
 * Singleton that runs a repeating tick stream and lets callers start and stop it through one held
 * subscription. startTimer starts a stream only when no subscription is held. closeTimer disposes
 * the held subscription, clears it and posts the gif-discount close notice through ObserverCenter.
 * startTime does not store what subscribe returns; disposable changes only through the mDisposable
 * setter or closeTimer.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.MainThreadSchedulerProvider
import unnamed.Schedulers

object CountdownTimerManager {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: CountdownTimerManager = this

    private var disposable: Disposable? = null

    /** The running timer. */
    internal var mDisposable: Disposable?
        get() = disposable
        set(value) { disposable = value }
        /**
         * 间隔时间  单位：秒
         */
    private var intervalSeconds: Long = 1

    /**
     * 开始倒计时
     */
    private fun startTime() {
        // Disposes any held timer before a new interval starts.
        closeTimer()
        // Ticks 0, 1, 2 and so on arrive on the main thread, one every intervalSeconds seconds,
        // with the first after one full interval.
        Observable.interval(intervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulerProvider.mainThread())
            .subscribe(GifDiscountObserver())
    }

    /**
     * 关闭倒计时
     */
    fun closeTimer() {
        // With no held timer this does nothing and posts no notice.
        disposable?.also {
            it.dispose()
            disposable = null
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GIF_DISCOUNT_CLOSE)
        }
    }

    /**
     * True both when nothing is held and when the held subscription is already disposed.
     */
    fun isDisposed(): Boolean = disposable?.isDisposed ?: true

    /**
     * 开启倒计时
     */
    fun startTimer() {
        // A held subscription, even a disposed one, blocks a restart until closeTimer or the
        // mDisposable setter clears it.
        if(disposable == null){
            startTime()
        }
    }
}
