/*
 * Runs a single one-second repeating tick for the koi fish feature. startTimer starts it only when
 * no subscription is held. KoiFishTimerObserver stores the subscription in mDisposable and
 * broadcasts updates on each tick. closeTimer disposes it and announces the end. The object also
 * holds a showTypeSvga string for callers.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.MainThreadSchedulerProvider
import unnamed.Schedulers

object KoiFishTimer{

    /** 生成Observable的时间间隔和单位（单位秒）  */
    private var intervalSeconds:Long = 1L

    @get:JvmName("showTypeSvgaValue")
    @set:JvmName("showTypeSvgaAssign")
    var showTypeSvga = ""
    fun getShowTypeSvga(): String = showTypeSvga
    fun setShowTypeSvga(value: String) {
        showTypeSvga = value
    }

    /**
     * Set by KoiFishTimerObserver.onSubscribe. Null means the timer was never started or has been
     * closed.
     */
    internal var mDisposable: Disposable? = null

    /** The running countdown, or an already-disposed one when none runs. */
    val disposable: Disposable
        get() = mDisposable ?: io.reactivex.disposables.Disposables.disposed()


    private fun startTime() {
        // Disposes any earlier subscription first, so two tickers never run at once.
        closeTimer()
        // The first tick comes after one interval, not at once. Ticks run on the io scheduler and
        // are delivered on the MainThreadSchedulerProvider scheduler.
        Observable
            .interval(intervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulerProvider.mainThread())
            .subscribe(KoiFishTimerObserver())
    }

    fun closeTimer() {
        mDisposable?.let {
            it.dispose()
            mDisposable = null
            // The end event is sent only when a subscription was held, so repeated closes notify
            // once.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_KOI_FISH_STATUS_END)
        }
    }

    /**
     * 定时器是否 取消订阅
     */
    fun isDisposed(): Boolean {
        // Also returns true when no subscription is held.
        return mDisposable?.isDisposed?:true
    }

    fun startTimer() {
        // Any held subscription, even one already disposed, blocks a restart until closeTimer
        // clears it.
        mDisposable?.let{
            return
        }
        startTime()
    }

}
