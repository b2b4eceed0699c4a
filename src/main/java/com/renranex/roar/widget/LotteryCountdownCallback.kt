/*
 * Handles a successful slot-status response: stores its time as the lottery view's count, then
 * broadcasts that value under the lottery countdown key through ObserverCenter.
 */
package com.renranex.roar.widget

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.SlotStatusResult

import unnamed.RoarCallback

class LotteryCountdownCallback(private val lotteryView:LotteryView):
    RoarCallback<SlotStatusResult>() {

    override fun onSuccess(result: SlotStatusResult) {
        super.onSuccess(result)
        lotteryView.count = result.time
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOTTERY_COUNTDOWN,lotteryView.count)
    }
}
