/*
 * CountDownTimer that writes the remaining whole seconds, followed by 秒, into an optional TextView
 * on each tick.
 */
package com.renranex.roar.ui.live.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView

/**
 * @Description: 秒计时器
 */
class SecondCountdownTimer(private val textView: TextView?, private val totalMillis: Long, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {

    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        textView?.let {
            // Integer division truncates, so 4999 ms left shows 4秒, and any value under 1000 ms
            // shows 0秒.
            it.text = "${millisUntilFinished / 1000}秒"
        }
    }
}
