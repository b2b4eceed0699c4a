package com.renranex.roar.fragment

import android.os.CountDownTimer
import android.widget.TextView

import com.renranex.roar.utils.TimeUtils

class CDStateCountDownTimer(
    private val fragment: CDStateFragment,
    private val textView: TextView,
    private val millisLeft: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder: 5999 ms shows as 5 seconds.
        textView.text = TimeUtils.formatSecondV2((millisUntilFinished / 1000).toInt())
    }

    /**
     * Callback fired when the time is up.
     */
    override fun onFinish() {
        // With no finish listener set, the end of the countdown does nothing.
        fragment.timerFinishListener?.finish()
    }
}
