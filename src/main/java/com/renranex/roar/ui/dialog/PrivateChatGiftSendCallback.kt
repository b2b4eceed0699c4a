package com.renranex.roar.ui.dialog

import android.content.Intent

import com.umeng.analytics.MobclickAgent
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.ui.activity.PayActivity
import com.renranex.roar.utils.EventConstants
import com.renranex.roar.utils.GiftUtil

class PrivateChatGiftSendCallback(private val gift: GiftListResult.Gift, private val dialog: PrivateChatGiftDialog) :
    GiftUtil.GiftSendCallback {
    /**
     * Observers are notified and the event logged before the message view refreshes.
     */
    override fun onSendSuccess() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SEND_GIFT_SUCCESS)
        MobclickAgent.onEvent(dialog.context, EventConstants.D_SendGifts)
        dialog.updateMessage()
    }

    /**
     * Low balance opens PayActivity with "余额不足" as its source and the live-room flag set.
     */
    override fun onBalancLower() {
        val intent = Intent(dialog.mContext, PayActivity::class.java)
        intent.putExtra("from", "余额不足")
        intent.putExtra("is_from_live", true)
        dialog.mContext.startActivity(intent)
    }

    /**
     * Only bag gifts have a count to refresh; other gifts ignore this.
     */
    override fun onBagsLower() {
        if (gift.isBag) {
            dialog.updateBagGiftViewAfterSent(gift.id)
        }
    }

}
