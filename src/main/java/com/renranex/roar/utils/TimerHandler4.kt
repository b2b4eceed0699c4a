package com.renranex.roar.utils

import android.os.Handler
import android.os.Message

class TimerHandler4 : Handler() {


    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        when (msg?.what) {
            SvgaTimer.TIMER_UPDATE_MSG -> {
                // Reschedules before running the action, so the tick repeats every
                // TIME_UPDATE_INTERVAL_MILLS until the message is removed.
                sendEmptyMessageDelayed(SvgaTimer.TIMER_UPDATE_MSG, SvgaTimer.TIME_UPDATE_INTERVAL_MILLS)
                SvgaTimer.timerAction()
            }
            SvgaTimer.SHOW_SVGA_MSG -> {
                SvgaTimer.showSvga()
            }

        }
    }


}
