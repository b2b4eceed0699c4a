/*
 * Connects a periodic RxJava Long stream to the service. It gives the service the subscription's
 * Disposable, and on each emission it sends a heartbeat and broadcasts the timer-hit event.
 * Completion closes the timer.
 */
package com.renranex.roar.service

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 计时器的回调
 */
class HeartTimerObserver(private val service: RoarForeGroundService) : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        service.mDisposable = d
    }

    override fun onNext(aLong: Long) {
        service.keepHeart()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TIMER_5S_HITS)
    }

    override fun onError(e: Throwable) {
        // Errors are only logged; closeTimer is not called on this path.
        LogUtils.e("aaa", "onError")
    }

    override fun onComplete() {
        service.closeTimer()
    }
}
