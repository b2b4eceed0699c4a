package com.renranex.roar.ui.dialog

import android.content.Intent
import com.umeng.analytics.MobclickAgent
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.ui.activity.PayActivity
import com.renranex.roar.utils.EventConstants
import com.renranex.roar.utils.GiftUtil

class GiftDialogSendCallback(private val gift: GiftListResult.Gift,private val dialog: GiftDialog) : GiftUtil.GiftSendCallback {
    override fun onSendSuccess() {
        // A sent bag gift uses up bag stock, so the bag view is refreshed for this gift id.
        if (gift.isBag) {
            dialog.updateBagGiftViewAfterSent(gift.id)
        }
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SEND_GIFT_SUCCESS)
        MobclickAgent.onEvent(dialog.context, EventConstants.d_SendGifts)
    }

    /**
     * Opens PayActivity with the "余额不足" source label and the live-room flag.
     */
    override fun onBalancLower() {
        //余额不足，去充值
        val intent = Intent(dialog.context, PayActivity::class.java)
        intent.putExtra("from", "余额不足")
        intent.putExtra("is_from_live", true)
        dialog.context.startActivity(intent)
    }

    /**
     * Same bag refresh as after a send, and again only for bag gifts.
     */
    override fun onBagsLower() {
        if (gift.isBag) {
            dialog.updateBagGiftViewAfterSent(gift.id)
        }
    }
}
