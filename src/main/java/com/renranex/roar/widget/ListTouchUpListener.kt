package com.renranex.roar.widget

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import unnamed.ResultSupplier

/**
 * Runs the callback when a touch on a RecyclerView ends; never consumes the event.
 */
internal class ListTouchUpListener (private val callback: ResultSupplier<Unit>?): View.OnTouchListener{

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (view) {
            is RecyclerView -> {
                // Only ACTION_UP runs the callback. A cancelled gesture does not, and touches on
                // views that are not a RecyclerView are ignored.
                if (event.action == MotionEvent.ACTION_UP) {
                    callback?.invoke()
                }
            }
        }
        // Returns false so that the list still scrolls and handles clicks.
        return false
    }
}
