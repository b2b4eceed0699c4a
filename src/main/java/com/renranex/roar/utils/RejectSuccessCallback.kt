/*
 * After the base success handling, shows a fixed reject-succeeded toast; failures get only the
 * base handling.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class RejectSuccessCallback : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("拒绝成功!")
    }
}
