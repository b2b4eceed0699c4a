/*
 * Shows the caller-supplied message as a toast after the base success handling; failures show
 * nothing extra.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class ToastMessageCallback(private val message: String) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast(message)
    }
}
