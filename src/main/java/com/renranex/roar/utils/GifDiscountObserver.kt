/*
 * RxJava observer for a countdown of Long ticks. It hands its Disposable to CountdownTimerManager,
 * broadcasts a gift-discount "next" notice through ObserverCenter on every tick, and closes the
 * timer when the stream completes.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GifDiscountObserver internal constructor() : Observer<Long>{
    override fun onComplete() {
        CountdownTimerManager.closeTimer()
    }

    override fun onSubscribe(d: Disposable) {
        // Storing the Disposable lets CountdownTimerManager cancel this subscription later.
        CountdownTimerManager.mDisposable = d
    }

    override fun onNext(l: Long) {
        LogUtils.e("11111", "onNext="+l)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GIF_DISCOUNT_NEXT)
    }

    override fun onError(e: Throwable) {
    }
}
