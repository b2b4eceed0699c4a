/*
 * Handles a recharge tap: unless young mode blocks it, it sets a payment flag by comparing the
 * amount with the configured zfb threshold, starts payment, and then sends an analytics event.
 */
package com.renranex.roar.fragment

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.RechargeOrEXChangeConfig
import com.renranex.roar.ui.adapter.NewPayAmountLoveAdapter
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.YoungModeManager
import org.json.JSONObject
import unnamed.PayManager

class RechargeAmountListener(val fragment: NewWalletDecibelsFragment) : NewPayAmountLoveAdapter.OnPayAmountListener {
    override fun OnRechargeBtn(amountTv: Double) {
        val activity = fragment.activity
        if (null !=activity){
            // If the fragment is detached or young mode is on, the tap does nothing, and no
            // analytics event is sent.
            if (!YoungModeManager.checkIfIsYoungMode(activity)) {
                val newAmout = PayManager.amountOf(amountTv)
                val config: RechargeOrEXChangeConfig? = fragment.viewModel.payConfigLiveData.value
                val zfb = config?.zfb
                // With zfb 10, an amount of 6 calls goPay with false and an amount of 50 calls it
                // with true; a null, zero or near-zero zfb passes false.
                if (zfb != null && zfb > 0.000001) {
                    val left = config?.zfb
                    if (newAmout.toDouble() < (if (left == null) 0.toDouble() else left)) {
                        fragment.goPay(newAmout, false)
                    } else {
                        fragment.goPay(newAmout, true)
                    }
                } else {
                    fragment.goPay(newAmout, false)
                }
                try {
                    val data = JSONObject()
                    data.put("Amount", amountTv)
                    // Decibel is the amount times 100, truncated, so 6.0 gives 600; any exception
                    // while tracking is swallowed.
                    data.put("Decibel", (amountTv * 100).toLong())
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.H_Recharge, data)
                }catch (ignored: Exception){}
            }
        }

    }
}
