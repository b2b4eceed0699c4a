/*
 * Stops the loading state on the open-room button of the listener's dialog; nothing happens if the
 * button isn't found.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.R
import com.renranex.roar.widget.RoarButtonView

/**
 * 结束进度条显示的任务
 */
class StopLoadingRunnable(val host: OpenRoomClickListener) : Runnable {
    override fun run() {
        val openRoomButton = host.dialog.findViewById<RoarButtonView>(R.id.openRoom)
        openRoomButton?.stopLoading()
    }
}
