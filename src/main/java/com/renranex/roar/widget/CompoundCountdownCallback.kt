/*
 * Handles a successful slot-status response: stores its time as the compound view's slotIndex,
 * then broadcasts that value under the lottery countdown key through ObserverCenter.
 */
package com.renranex.roar.widget

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.SlotStatusResult

import unnamed.RoarCallback

class CompoundCountdownCallback(private val compoundView:CompoundImageView):
    RoarCallback<SlotStatusResult>() {

    override fun onSuccess(result: SlotStatusResult) {
        super.onSuccess(result)
        compoundView.slotIndex = result.time
        // Runs after the assignment, so observers receive the new slotIndex.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOTTERY_COUNTDOWN,compoundView.slotIndex)
    }
}
