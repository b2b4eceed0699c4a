/*
 * On a successful exchange request, sets myWalletViewModule.exchangeSuccess to true and shows a
 * toast; failures are left to RoarCallback.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class ExchangeCallback(private val myWalletViewModule: MyWalletViewModule) :
    RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        myWalletViewModule.exchangeSuccess.value = true
        ToastUtils.showToast("兑换成功!")
    }

}
