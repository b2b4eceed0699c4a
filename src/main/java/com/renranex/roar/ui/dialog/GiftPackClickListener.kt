/*
 * Handles the buy action of NoviceGiftPackageDialog. The selected NoviceGoodsPack is taken from
 * the tag of the rechargeValue text view. If the pack's isStatus flag is false, the click starts
 * the purchase through getPackage and tracks a GrowingIO event with the price and source.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.result.NoviceRechargeGiftPackageResult.NoviceGoodsPack
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject

internal class GiftPackClickListener(val dialogv: NoviceGiftPackageDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val rvView = dialogv.findViewById<TextView>(R.id.rechargeValue)
        // Skips the click when no tag is attached or the tag holds another type.
        if (rvView.tag is NoviceGoodsPack) {
            val gp = rvView.tag as NoviceGoodsPack
            if (!gp.isStatus) {
                // The source label is stored in AnalyticsEvents before getPackage and is also sent
                // as GiftPackBuySource in the event params.
                AnalyticsEvents.giftPackBuySource = "充值礼包弹窗"
                dialogv.getPackage(gp.payment_amount.toDouble(), gp.getId())
                val params = JSONObject()
                params.put("GiftPackPrice", gp.payment_amount.toString())
                params.put("GiftPackBuySource", AnalyticsEvents.giftPackBuySource)
                // The amount is kept in AnalyticsEvents as a string, while getPackage receives it
                // as a Double.
                AnalyticsEvents.giftPackRechargePaymentAmout = gp.payment_amount.toString()
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.k_GiftPack_BuyNowButton,
                    params)
            }
        }
    }
}
