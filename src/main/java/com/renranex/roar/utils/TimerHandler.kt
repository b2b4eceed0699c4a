/*
 * Handler for GiftAnimQueue that dispatches its timer and SVGA messages. The timer message
 * re-posts itself each time, so timerAction repeats at every interval.
 */
package com.renranex.roar.utils

import android.os.Handler
import android.os.Message

/**
 * The no-argument Handler binds to the looper of the thread that creates it.
 */
class TimerHandler(private val owner: GiftAnimQueue) : Handler() {



    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)


        when (msg?.what) {

            owner.TIMER_UPDATE_MSG -> {
                //定时任务按间隔循环触发
                sendEmptyMessageDelayed(owner.TIMER_UPDATE_MSG, owner.TIME_UPDATE_INTERVAL_MILLS.toLong())
                // The next tick is queued before this action runs, so an exception in timerAction
                // does not stop the loop from being rescheduled.
                owner.timerAction()
            }

            owner.SHOW_SVGA_MSG -> {
                owner.showSvga()
            }

        }
    }
}
