/*
 * Counts down a voice clip, writing the remaining whole seconds into textView on every tick.
 */
package com.renranex.roar.ui.adapter

import android.os.CountDownTimer
import android.widget.TextView

class VoiceCountdownTimer constructor(
    private val textView: TextView?,
    private val seconds: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    //定时完成
    override fun onFinish() {

    }

    //定时过程
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, e.g. 4500 ms left shows 4'.
        textView?.text = "${(millisUntilFinished / 1000)}'"
    }
}
