/*
 * Counts down from millisInFuture, showing the whole seconds left in container's downTimer view on
 * each tick.
 */
package com.renranex.roar.utils

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.draridex.hwpeiyuyin.R

/**
 * - @param container 根布局
 * - @param millisInFuture 倒计时的总数（单位毫秒）
 * - @param countDownInterval   倒计时的间隔（单位毫秒）
 */
class CountDownTextTimer(private val container: View?, millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Division truncates: 2999 ms left shows "2s"; a null container or missing view skips the
        // update.
        container?.findViewById<TextView>(R.id.downTimer)?.text = (millisUntilFinished / 1000).toString() + "s"
    }

    override fun onFinish() {
    }
}
