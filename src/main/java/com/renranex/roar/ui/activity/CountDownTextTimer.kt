/*
 * Counts down on a TextView, writing the remaining whole seconds followed by an apostrophe on each
 * tick.
 */
package com.renranex.roar.ui.activity

import android.os.CountDownTimer
import android.widget.TextView

class CountDownTextTimer internal constructor(private val textView: TextView,
                         private val seconds: Long,
                         millisInFuture: Long, countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,400 ms left shows "59'". onFinish leaves the last
        // tick's text in place.
        textView.text = "${millisUntilFinished / 1000}'"
    }

    override fun onFinish() {}
}
