/*
 * Sets inputVisible to false and then calls toggleInputLayout on the trend detail activity.
 */
package com.renranex.roar.ui.activity

internal class TrendDetailInputRunnable (private val activity: TrendDetailActivity) : Runnable{
    override fun run() {
        activity.inputVisible = false
        activity.toggleInputLayout()
    }
}
