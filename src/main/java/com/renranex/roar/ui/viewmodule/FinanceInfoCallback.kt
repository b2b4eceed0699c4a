/*
 * Stores the finance result on the wallet module and then sets getFinance to true.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FinanceInfoResult

import unnamed.RoarCallback

class FinanceInfoCallback constructor(private val walletModule: MyWalletViewModule) : RoarCallback<FinanceInfoResult>() {

    override fun onSuccess(result: FinanceInfoResult) {
        super.onSuccess(result)
        walletModule.finance = result
        // The flag is set after finance is assigned, so anything reacting to it finds the new data
        // already there.
        walletModule.getFinance.value = true
    }
}
