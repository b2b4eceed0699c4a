/*
 * Counts down for a NoviceGiftPackageDialog, writing the remaining time into its downTimerTv on
 * each tick and dismissing the dialog when finished.
 */
package com.renranex.roar.ui.dialog

import android.os.CountDownTimer
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.TimeUtils

class DialogCountdownTimer(
    private val dialog: NoviceGiftPackageDialog,
    private val mode: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        dialog.dismiss()

    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left; leftover milliseconds are dropped.
        val sCurrentTime = millisUntilFinished / 1000

        val day = 24 * 60 * 60L
        // Splits into full days and remaining seconds, e.g. 90061 s gives 1 day and 3661 s.
        val day_time = sCurrentTime / day
        val lastTime = sCurrentTime % day
        val lastTimeStr = TimeUtils.formatSecondV5(lastTime.toInt())
        // The day prefix appears only while at least one full day remains.
        if (day_time > 0) {
            dialog.findViewById<TextView>(R.id.downTimerTv).text = "还剩 $day_time 天 $lastTimeStr"
        } else {
            dialog.findViewById<TextView>(R.id.downTimerTv).text = "$lastTimeStr"
        }

    }
}
