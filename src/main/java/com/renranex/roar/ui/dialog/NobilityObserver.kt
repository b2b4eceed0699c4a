/*
 * Network callback for a BaseResult: on success it runs the base handling first, then shows a
 * fixed success toast.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils

import unnamed.RoarCallback

class NobilityObserver constructor() : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("禁言成功")
    }
}
