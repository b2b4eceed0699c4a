/*
 * Handles a tapped recharge amount on the pay screen. Unless young mode blocks it, the amount is
 * converted through PayManager and payment starts, with the boolean flag chosen by comparing the
 * amount to zfb in the loaded pay config. A recharge analytics event is then recorded.
 */
package com.renranex.roar.ui.activity

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.adapter.PayAmountLoveAdapter
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.YoungModeManager
import org.json.JSONObject
import unnamed.PayManager

class PayAmountLoveListener internal constructor(private val activity: PayActivity) : PayAmountLoveAdapter.OnPayAmountListener {

    override fun OnRechargeBtn(money: Double) {
        if (YoungModeManager.checkIfIsYoungMode(activity)) return
        val m = PayManager.amountOf(money)
        val cfg = activity.viewModel.payConfigLiveData.value
        // The small epsilon treats a missing or zero zfb as unset, which gives false. Otherwise
        // amounts below zfb give false and all others true: with zfb at 50, 30 gives false and 50
        // gives true.
        if ((cfg?.zfb ?: 0.0) > 0.000001) {
            if (m.toDouble() < (cfg?.zfb ?: 0.0)) {
                activity.goPay(m, false)
            } else {
                activity.goPay(m, true)
            }
        } else {
            activity.goPay(m, false)
        }

        try {
            val obj = JSONObject()
            obj.put("Amount", money)
            // Decibel is the amount times 100, truncated to a Long, so 6.0 gives 600; tracking
            // errors are swallowed so that they cannot affect the payment.
            obj.put("Decibel", (money * 100).toLong())
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.h_Recharge, obj)
        } catch (e: Exception) {
        }
    }
}
