/*
 * Request callback that shows a success toast after the base success handling; other outcomes are
 * not overridden here.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class CpDlgSwitchCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("请求成功!")
    }
}
