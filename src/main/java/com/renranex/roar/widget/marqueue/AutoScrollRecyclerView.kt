/*
 * Scrolls a RecyclerView on its own. start() subscribes an RxJava interval that waits one second,
 * then emits every 100 ms on the main thread into AutoScrollTicker, which nudges the list down.
 * stop() disposes that subscription.
 */
package com.renranex.roar.widget.marqueue

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import unnamed.MainThreadSchedulerProvider

/**
 * 自动滚屏recyclerView
 */
class AutoScrollRecyclerView(mContext: Context, attrs: AttributeSet?) : RecyclerView(mContext, attrs) {
    private var scrollSubscription: Disposable? = null
    fun start() {
        // Disposing any earlier subscription first keeps repeated start() calls from stacking two
        // timers on one view.
        stop()
        scrollSubscription = Observable.interval(1000L, 100L, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadSchedulerProvider.mainThread())
                .subscribe(AutoScrollTicker(this))
    }

    fun stop() {
        if (scrollSubscription != null && !scrollSubscription!!.isDisposed) {
            scrollSubscription!!.dispose()
            scrollSubscription = null
        }
    }

    // Swallows all touch events, so the list cannot be scrolled by hand.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
