package com.renranex.roar.ui.adapter

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 倒计时工具类
 */
class TrendsCountDownTimer internal constructor(val textView: TextView?, val seconds: Int, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        textView?.run {
            // Whole seconds, truncated: 2999 ms left shows as "2'"; the trailing ' marks seconds.
            text = "${millisUntilFinished / 1000}'"
        }
    }

    override fun onFinish() {
    }
}
