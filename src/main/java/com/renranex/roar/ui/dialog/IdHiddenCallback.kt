/*
 * Passes the outcome of an ID-hiding request back to DynamicInteractDialog: success calls
 * doIDHiddenSuccess(true) and can show a toast, while failure calls doIDHiddenSuccess(false).
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class IdHiddenCallback(
    private val dialog: DynamicInteractDialog,
    private val showToast: Boolean
) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        dialog.doIDHiddenSuccess(true)
        // The showToast flag lets callers skip the confirmation message.
        if (showToast) {
            ToastUtils.showToast("你的ID将对他人隐藏，自己仍可正常查看")
        }
    }

    override fun onFail(i: Int) {
        super.onFail(i)
        dialog.doIDHiddenSuccess(false)
    }
}
