/*
 * Writes the time left into an optional TextView on each tick, passing whole seconds to
 * TimeUtils.formatSecondV6. When the timer finishes, the last text stays.
 */
package com.renranex.roar.ui.live.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.renranex.roar.utils.TimeUtils

/**
 *  用于显示倒计时

 */
class FormattedCountdownTimer(private val textView: TextView?, private val durationMillis: Long,
    millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 65,400 ms left gives 65.
        textView?.text = TimeUtils.formatSecondV6(millisUntilFinished.toInt() / 1000)
    }

    override fun onFinish() {
    }
}
