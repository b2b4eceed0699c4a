package com.renranex.roar.utils

import android.os.Handler
import android.os.Message

// Counts the recording time up once a second and shows it in the timer view
class RecordTimerHandler internal constructor() : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)

        when { msg?.what == RecordTimerManager.TIMER_UPDATE -> {
            RecordTimerManager.recordTime++
            if (RecordTimerManager.softTimer != null) {
                RecordTimerManager.softTimer?.get()?.let {
                    it.text = TimeUtils.formatSecondV4(RecordTimerManager.recordTime.toInt())
                }
            }

            // Re-posting the same message each tick keeps the count running one second at a time.
            // Nothing in this handler stops it.
            RecordTimerManager.mHandler?.sendEmptyMessageDelayed(RecordTimerManager.TIMER_UPDATE, 1000)
        }
        }
    }
}
