/*
 * Sets withdrawSuccess to true on the wallet module when a withdrawal request succeeds, without
 * reading the BaseResult body.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class WithdrawCallback constructor(private val walletModule: MyWalletViewModule) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        walletModule.withdrawSuccess.value = true
    }
}
