/*
 * Countdown for the new-user package. Each tick converts the remaining milliseconds to whole
 * seconds, writes them into the view's result as remain_time, and fills the dowinTimer text with
 * either a day count or a formatted time. On finish it notifies observers under the
 * novice-package-finish key.
 */
package com.renranex.roar.widget

import android.os.CountDownTimer
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.TimeUtils

/**
 * 礼包倒计时
 * @param timerView 显示倒计时
 */
class NewUserPackageCountDownTimer(
    private val timerView: NewUserPackageDownTimerView,
    private val type: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59999 ms gives 59 seconds.
        val intSecondValue = millisUntilFinished / 1000
        val result = this.timerView.result
        if (result != null)
            result.remain_time = intSecondValue.toInt()
        // For example, 90061 seconds gives day 1, so the text reads "剩 1 天". At 3725 seconds the
        // day is 0, so the text is formatSecondV2(3725).
        val day = intSecondValue / (24 * 3600)
        val printTime = TimeUtils.formatSecondV2((intSecondValue % (24 * 3600)).toInt())
        if (day > 0) {
            timerView.findViewById<TextView>(R.id.dowinTimer).text = "剩 " + day + " 天"
        } else {
            timerView.findViewById<TextView>(R.id.dowinTimer).text = "$printTime"
        }
    }

    /**
     * Callback fired when the time is up.
     */
    override fun onFinish() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_NOVICE_PACKAGE_ACTIVITY_FINISH)
    }
}
