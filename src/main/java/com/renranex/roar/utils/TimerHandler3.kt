package com.renranex.roar.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

@SuppressLint("HandlerLeak")
class TimerHandler3 : Handler() {
    @SuppressLint("HandlerLeak")
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // Other message codes are ignored. A timer message schedules the next one before running
        // timerAction, so ticks repeat until removed.
        if (msg?.what == TeamFightHelper.TIMER_UPDATE_MSG) {
            sendEmptyMessageDelayed(
                TeamFightHelper.TIMER_UPDATE_MSG,
                TeamFightHelper.TIME_UPDATE_INTERVAL_MILLS.toLong()
            )

            TeamFightHelper.timerAction()
        }

    }
}
