/*
 * Posts only the charge field of a successful recharge config result to payConfigLiveData of
 * PayViewModule.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RechargeConfigResult
import unnamed.RoarCallback

class RechargeConfigCallback(private val payViewModule: PayViewModule) :
    RoarCallback<RechargeConfigResult>() {
    override fun onSuccess(result: RechargeConfigResult) {
        super.onSuccess(result)
        payViewModule.payConfigLiveData.value = result.charge
    }
}
