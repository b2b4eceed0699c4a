/*
 * Takes only the exchange field from a successful ExChangeConfigResult and places it in the wallet
 * module's exchangeLiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.ExChangeConfigResult

import unnamed.RoarCallback

class ExchangeConfigCallback constructor(private val walletModule: MyWalletViewModule) : RoarCallback<ExChangeConfigResult>() {

    override fun onSuccess(result: ExChangeConfigResult) {
        super.onSuccess(result)
        walletModule.exchangeLiveData.value = result.exchange
    }
}
