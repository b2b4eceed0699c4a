/*
 * Countdown that, while the room's play mode is TEAM_FIGHT, rewrites the text view on each tick
 * with one of two labels chosen by the room game status, 1 or 2, followed by the remaining whole
 * seconds formatted by TimeUtils.formatSecondV7.
 */
package com.renranex.roar.utils

import android.os.CountDownTimer
import android.widget.TextView

class TeamFightCountDownTimer constructor(
    private val textView: TextView,
    private val totalMillis: Long,
    millisUntilFinished: Long,
    countDownInterval: Long
) : CountDownTimer(millisUntilFinished, countDownInterval) {
    override fun onFinish() {}
    override fun onTick(millisUntilFinished: Long) {
        if (RoomStateHolder.checkRoomPlayMode("TEAM_FIGHT")) {
            // A missing status becomes 0, which, like any value other than 1 or 2, leaves the text
            // unchanged.
            val status = RoomStateHolder.mResult?.roomGameData?.data?.status ?: 0/* 状态(1:团战中 2:惩罚中) */
            if (status == 1) {
                // Integer division drops the remainder, so 59999 ms left is shown as 59 seconds.
                val battleContent = "团战中 ${TimeUtils.formatSecondV7((millisUntilFinished / 1000).toInt())}"
                textView.text = battleContent
            } else if (status == 2) {
                val battleContent = "惩罚中 ${TimeUtils.formatSecondV7((millisUntilFinished / 1000).toInt())}"
                textView.text = battleContent
            }
        }
    }
}
