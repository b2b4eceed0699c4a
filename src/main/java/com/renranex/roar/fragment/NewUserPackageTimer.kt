/*
 * Counts down the new-user package offer in the wallet fragment. On each tick it writes the
 * remaining time into a text view, and when the count ends it hides the package view.
 */
package com.renranex.roar.fragment

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.utils.TimeUtils

class NewUserPackageTimer internal constructor(internal val fragment: NewWalletDecibelsFragment, internal val type: Int, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        // requireView() throws if the timer fires after the fragment's view is destroyed, so the
        // timer has to be cancelled before that happens.
        val view = fragment.requireView().findViewById<View>(R.id.newUserPackage)
        view.visibility = View.GONE
        VdsAgent.onSetViewVisibility(view, View.GONE)
    }

    override fun onTick(millisUntilFinished: Long) {
        // For example, 90061000 ms gives s = 90061 and day = 1, and the leftover 3661 seconds go
        // to formatSecondV5, so the day count is shown too.
        val s: Long = millisUntilFinished / 1000
        val day: Long = s / (3600 * 24)
        val time: String = TimeUtils.formatSecondV5(((s % (3600 * 24)).toInt()))
        if (day > 0) {
            fragment.requireView().findViewById<TextView>(R.id.downTimerTv).text = "还剩 $day 天 $time"
        } else {
            fragment.requireView().findViewById<TextView>(R.id.downTimerTv).text = time
        }
    }
}
