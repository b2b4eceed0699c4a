/*
 * Shows the time left in PayActivity's downTimerTv on each tick and hides newUserPackage when the
 * countdown ends.
 */
package com.renranex.roar.ui.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.renranex.roar.R
import com.renranex.roar.utils.TimeUtils

class PayCountDownTimer(private val activity: PayActivity, private val type: Int, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Whole days are split off first and only the rest is formatted. For example, 90061000 ms
        // gives 90061 s, which is 1 day plus 3661 s passed to formatSecondV5.
        var seconds = millisUntilFinished / 1000
        val day = seconds / (24 * 3600)
        seconds %= (24 * 3600)

        val time = TimeUtils.formatSecondV5(seconds.toInt())
        if (day > 0) {
            activity.findViewById<TextView>(R.id.downTimerTv).text = "还剩 $day 天 $time"
        } else {
            activity.findViewById<TextView>(R.id.downTimerTv).text = time.toString()
        }
    }

    override fun onFinish() {
        activity.findViewById<View>(R.id.newUserPackage).visibility = View.GONE
    }
}
