/*
 * Starts a gift pack purchase from PayActivity. The pack is read from the tag of the rechargeValue
 * view, and only a pack whose isStatus is false is bought. The buy source is set first, so the
 * tracked event reads it back as the payment page label.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.result.NoviceRechargeGiftPackageResult
import com.renranex.roar.utils.AnalyticsEvents
import org.json.JSONObject

class PayGiftPackClickListener(private val payActivity: PayActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        AnalyticsEvents.setGiftPackBuySource("充值页面")
        // A missing tag, or a tag of another type, becomes null through as?, and the click then
        // only records the buy source.
        val pack = payActivity.findViewById<TextView>(R.id.rechargeValue).tag as? NoviceRechargeGiftPackageResult.NoviceGoodsPack
        pack?.run {
            if(!isStatus){
                // getPackage receives the amount as a Double together with the pack id. The same
                // amount as text goes into the event payload and into AnalyticsEvents.
                payActivity.getPackage(pack.payment_amount.toDouble(), pack.id)
                val contentObject = JSONObject()
                contentObject.put("GiftPackPrice", pack.payment_amount.toString())
                val info = AnalyticsEvents.getGiftPackBuySource()
                contentObject.put("GiftPackBuySource", info)
                AnalyticsEvents.setGiftPackRechargePaymentAmout(pack.payment_amount.toString())
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getK_GiftPack_BuyNowButton(),contentObject)
            }
        }
    }

}
