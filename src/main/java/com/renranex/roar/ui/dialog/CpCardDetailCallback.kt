/*
 * Handles a CP card detail response by storing the result on the dialog reached through
 * owner.host.host and then calling its getState.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.CPCardDetailResult

import unnamed.RoarCallback

class CpCardDetailCallback(private val owner: CpCardRequestCallback) : RoarCallback<CPCardDetailResult>() {
    override fun onSuccess(data: CPCardDetailResult) {
        super.onSuccess(data)
        // Results that arrive after that dialog has stopped showing are dropped.
        if (owner.host.host.isShowing) {
            owner.host.host.setResult(data)
            owner.host.host.getState()
        }
    }
}
