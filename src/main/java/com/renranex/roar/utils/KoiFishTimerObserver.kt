/*
 * Observer for KoiFishTimer's interval. It records the subscription so the timer can later be
 * disposed, and on every tick it fires three koi fish update events.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class KoiFishTimerObserver : Observer<Long> {

    override fun onComplete() {
        // An Rx interval does not complete on its own, so this only resets the timer if completion
        // ever arrives.
        KoiFishTimer.closeTimer()
    }

    override fun onSubscribe(d: Disposable) {
        KoiFishTimer.mDisposable = d
    }

    /**
     * The value counts ticks from 0 and is used only in the log.
     */
    override fun onNext(value: Long) {
        LogUtils.e("11111", "onNext=$value")
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_GIF_KOI_FISH)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GIF_DIALOG_KOI_FISH)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_KOI_DETAIL_DIALOG_KOI_FISH)
    }

    override fun onError(e: Throwable) {

    }
}
