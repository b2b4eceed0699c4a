/*
 * Keeps the base RoarCallback success handling and adds a "修改成功" toast when a BaseResult succeeds.
 */
package com.renranex.roar.ui.adapter

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

/**
 * 修改成功回调
 */
internal class ModifySuccessCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("修改成功")
    }
}
