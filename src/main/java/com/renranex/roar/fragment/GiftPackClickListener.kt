/*
 * Handles the gift pack buy button on the recharge page. It reads the pack from the tag of the
 * rechargeValue text view, starts the purchase through the fragment and tracks a buy-now event
 * with the price and source. The pack must already be set as that tag, otherwise the click does
 * nothing.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject

internal class GiftPackClickListener(val fragment: NewWalletDecibelsFragment) :
    View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The source is recorded before the check, so it changes even when no purchase starts.
        AnalyticsEvents.setGiftPackBuySource("充值页面")
        val valueTextView = fragment.requireView().findViewById<TextView>(R.id.rechargeValue)
        val goodsPack = valueTextView.tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack
        // A missing or wrongly typed tag, or a pack whose status flag is set, is ignored.
        if (goodsPack != null && !goodsPack.isStatus) {
            fragment.getPackage(goodsPack.payment_amount.toDouble(), goodsPack.id)
            val arg = JSONObject()
            arg.put("GiftPackPrice", goodsPack.payment_amount.toString())
            arg.put(
                "GiftPackBuySource",
                AnalyticsEvents.getGiftPackBuySource()
            )
            AnalyticsEvents.setGiftPackRechargePaymentAmout(
                goodsPack.payment_amount.toString())
            AbstractGrowingIO.getInstance().track(
                AnalyticsEvents.getK_GiftPack_BuyNowButton(),
                arg
            )
        }
    }
}
