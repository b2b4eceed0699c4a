/*
 * Callback for the kick-out-of-room request that runs the base success handling and then shows a
 * success toast.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

/**
 * 踢出房间返回回调
 */
class KickRoomSuccessCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("踢出房间成功")
    }
}
