/*
 * Runs a one-second lottery countdown on a Handler, using the shared counter
 * LotteryCountdown.sCounterTime. Each tick decrements the counter, publishes it and reposts
 * itself. Once the counter is zero or below, it stores per-user completion flags and publishes the
 * show-dialog event instead, ending the loop.
 */
package com.renranex.roar.ui.activity

import android.os.Handler
import android.os.Message
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.UserHelper
import unnamed.SpHelper

internal class LotteryCountdownHandler : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == LotteryCountdown.REFREASH_COUNTER_MESSAGE) {
            // Example: starting at 2, the ticks publish 1 and then 0, and the next tick saves 0
            // and stops.
            if (LotteryCountdown.sCounterTime <= 0) {
                SpHelper.edit().putBoolean("lottery_down_time_complete" + UserHelper.getUserId(), true).apply()
                SpHelper.edit().putInt("lottery_down_time_count" + UserHelper.getUserId(), LotteryCountdown.sCounterTime).apply()
                // 倒计时结束
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_LOTTERY_DLG)
                return
            } else {
                LotteryCountdown.sCounterTime--
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOTTERY_COUNTDOWN,LotteryCountdown.sCounterTime)
                sendEmptyMessageDelayed(LotteryCountdown.REFREASH_COUNTER_MESSAGE, 1000)
            }
        }
    }
}
