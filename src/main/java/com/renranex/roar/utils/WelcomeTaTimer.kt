/*
 * Keeps at most one interval timer that notifies observers of ISSUE_KEY_WELCOME_TA_TIMER on the
 * main thread every mIntervalSeconds. startTimer starts one only when none exists, startTime
 * always restarts, and closeTimer disposes it and nulls mDisposable so a later start works.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.MainThreadSchedulerProvider
import unnamed.Schedulers

object WelcomeTaTimer {
    
    private var mDisposable: Disposable? = null
    private var mIntervalSeconds: Long = 1
    
    fun startTimer() {
        if (mDisposable == null) {
            startTime()
        }
    }
    
    fun closeTimer() {
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
    }
    
    /** 按固定间隔在主线程发出欢迎TA计时通知
     */
    fun startTime() {
        // Disposing first means a second startTime call replaces the running timer instead of
        // adding a parallel one.
        closeTimer() // 关闭计时器
        // The first tick comes one full interval after subscribing, e.g. after 1 s, not at once.
        Observable.interval(mIntervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulerProvider.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }
                
                override fun onNext(t: Long) {
                    // MainThread
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_WELCOME_TA_TIMER)
                }
                
                override fun onError(e: Throwable) {
                }
                
                override fun onComplete() {
                    closeTimer()
                }
            })
    }
}
