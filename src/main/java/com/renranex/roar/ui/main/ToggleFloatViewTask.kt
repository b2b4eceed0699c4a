/*
 * Defers toggling the floating view until the task runs.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.entity.FloatData

class ToggleFloatViewTask(private val activity:MainActivity,private val data:Any?) : Runnable {
    override fun run() {
        // data must be a non-null FloatData, or the cast throws.
        activity.toogleFloatView(data as FloatData)
    }
}
