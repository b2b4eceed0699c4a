package com.renranex.roar.utils

import android.os.Handler
import android.os.Message

// Counts the recording time up once a second and shows it in the timer view
class RecordTimerHandler internal constructor() : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)

        when { msg?.what == OneKeyReplyManager.TIMER_UPDATE -> {
            OneKeyReplyManager.recordTime++
            if (OneKeyReplyManager.softTimer != null) {
                OneKeyReplyManager.softTimer?.get()?.let {
                    it.text = TimeUtils.formatSecondV4(OneKeyReplyManager.recordTime.toInt())
                }
            }

            // Re-posting the same message each tick keeps the count running one second at a time.
            // Nothing in this handler stops it.
            OneKeyReplyManager.mHandler?.sendEmptyMessageDelayed(OneKeyReplyManager.TIMER_UPDATE, 1000)
        }
        }
    }
}
