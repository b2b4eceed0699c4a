package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * Tells the sender how a gift request ended: sent, balance too low (4201) or not enough of the
 * gift in the bag (4316).
 */
internal class SendGiftCallback(private val listener: GiftUtil.GiftSendCallback) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        when (result.code) {
            BALANCE_LOWER -> listener.onBalancLower()
            BAG_LOWER -> listener.onBagsLower()
            else -> listener.onSendSuccess()
        }
    }

    private companion object {
        const val BALANCE_LOWER = 4201
        const val BAG_LOWER = 4316
    }
}
