/*
 * Reacts to the result of a gift send from IntimacyGiftDialog. It dismisses the dialog on success,
 * and sends the user to PayActivity when the balance is too low.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.content.Intent
import com.renranex.roar.ui.activity.PayActivity
import com.renranex.roar.utils.GiftUtil

class GiftSendCallback internal constructor(private val `$intimacyGift`: IntimacyGiftDialog) : GiftUtil.GiftSendCallback {
    override fun onSendSuccess() {
        `$intimacyGift`.dismiss()
    }

    /**
     * An empty body: here the dialog stays open and nothing else happens.
     */
    override fun onBagsLower() {
    }

    override fun onBalancLower() {
        val context: Context? = `$intimacyGift`.mContext
        // If mContext is null, no activity starts and the dialog is not dismissed.
        if (context != null) {
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("from", "余额不足")
            context.startActivity(intent)
            `$intimacyGift`.dismiss()
        }
    }
}
