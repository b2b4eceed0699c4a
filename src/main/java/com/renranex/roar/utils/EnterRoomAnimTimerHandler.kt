package com.renranex.roar.utils

import android.os.Handler
import android.os.Message

internal class EnterRoomAnimTimerHandler : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg?.what == EnterRoomAnimHelper.TIMER_UPDATE_MSG) {
            // Reschedules before running the action, so the timer keeps ticking even if
            // timerAction throws.
            sendEmptyMessageDelayed(EnterRoomAnimHelper.TIMER_UPDATE_MSG, EnterRoomAnimHelper.TIME_UPDATE_INTERVAL_MILLS)
            EnterRoomAnimHelper.timerAction()
        }
    }
}
