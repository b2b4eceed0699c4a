/*
 * Counts down on a TextView, writing the whole seconds left followed by an apostrophe at each tick
 * interval.
 */
package com.renranex.roar.ui.adapter

import android.os.CountDownTimer
import android.widget.TextView

class TextCountDownTimer(
        private val textView: TextView?,
        private val seconds: Int,
        millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval){

    override fun onFinish() {

    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left shows "4'".
        textView?.text = (millisUntilFinished / 1000).toString() + "'"
    }
}
