/*
 * Callback for the kick-off-mic request that runs the base success handling and then shows a
 * success toast.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

/**
 * 踢下麦返回回调
 */
class KickMicSuccessCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("踢下麦成功")
    }
}
