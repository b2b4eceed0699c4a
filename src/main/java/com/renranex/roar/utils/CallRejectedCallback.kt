/*
 * After the base success handling, shows a fixed call-rejected toast; failures get only the base
 * handling.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class CallRejectedCallback : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("通话已拒绝")
    }
}
