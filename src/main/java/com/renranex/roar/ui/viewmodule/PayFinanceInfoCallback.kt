package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FinanceInfoResult
import unnamed.RoarCallback

class PayFinanceInfoCallback(val payModule: PayViewModule) : RoarCallback<FinanceInfoResult>() {
    override fun onSuccess(result: FinanceInfoResult) {
        super.onSuccess(result)
        // Store finance before the flag so observers reading it see the new result.
        payModule.finance = result
        payModule.getFinance.value = true
    }
}
