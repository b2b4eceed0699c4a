package com.renranex.roar.utils

import android.os.Handler
import android.os.Message

class GiftQueueTimerHandler : Handler() {


    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        when (msg?.what) {
            GiftQueueManager.TIMER_UPDATE_MSG -> {
                // Reschedules before running the action, so the tick repeats every
                // TIME_UPDATE_INTERVAL_MILLS until the message is removed.
                sendEmptyMessageDelayed(GiftQueueManager.TIMER_UPDATE_MSG, GiftQueueManager.TIME_UPDATE_INTERVAL_MILLS)
                GiftQueueManager.timerAction()
            }
            GiftQueueManager.SHOW_SVGA_MSG -> {
                GiftQueueManager.showSvga()
            }

        }
    }


}
