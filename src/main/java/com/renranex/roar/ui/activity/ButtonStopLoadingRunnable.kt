/*
 * When run, ends the loading state of the owner activity's btnSure button. The ?. call skips this
 * if the view is not found.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.R
import com.renranex.roar.widget.RoarButtonView

/**
 * 让btnSure的loading状态停止的任务。
 *
 * @see CancelAccountClickListener
 */
class ButtonStopLoadingRunnable(private val owner: CancelAccountClickListener) : Runnable {
    override fun run() {
        owner.activity.findViewById<RoarButtonView>(R.id.btnSure)?.stopLoading()
    }
}
