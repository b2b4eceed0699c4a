/*
 * Shows the remaining whole seconds of a countdown in the given text view on each tick.
 */
package com.renranex.roar.ui.activity

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 倒计时器2：
 * 每次计时显示剩余秒数
 */
class PublishDynamicCountDownTextTimer constructor(private val textView: TextView, private val startValue: Long, totalTime: Long, interval: Long) : CountDownTimer(totalTime, interval) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left shows 4'.
        val text = "${millisUntilFinished / 1000}'"
        textView.text = text
    }

    /**
     * Finishing leaves the last ticked text in place.
     */
    override fun onFinish() {

    }
}
