/*
 * When run, fires the positive-button callback of the holder's listener.
 */
package com.renranex.roar.utils

/**
 * 触发确认按钮点击
 *
 */
class PositiveClickRunnable(private val holder: DelayedConfirmListener) : Runnable {
    override fun run() {
        holder.listener.onPositiveButtonOnClick()
    }
}
