/*
 * Counts down, writing the remaining seconds followed by ' into an optional TextView on each tick,
 * and does nothing when it finishes.
 */
package com.renranex.roar.ui.adapter

import android.os.CountDownTimer
import android.widget.TextView

class RcCommonWordsCountDownTimer internal constructor(private val textView: TextView?, private val index: Int, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
         // A null view lets the timer run with no visible output.
         if(textView != null) {
            // Whole seconds, truncated: 2999 ms left shows "2'".
            textView.text = "${millisUntilFinished / 1000}'"
        }
    }
}
