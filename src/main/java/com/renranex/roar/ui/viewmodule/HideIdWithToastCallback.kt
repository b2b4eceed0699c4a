/*
 * Reports the ID-hiding outcome on doIDHiddenSuccess the way HideIdCallback does, and can also
 * show a confirmation toast.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class HideIdWithToastCallback(val msgNotifyVm: MsgNotifyVM, val showToastFlag: Boolean) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        msgNotifyVm.doIDHiddenSuccess.value = true

        // The toast appears only after a success and only when showToastFlag is set. It tells the
        // user the ID is hidden from others but still visible to themselves.
        if (showToastFlag) {
            ToastUtils.showToast("你的ID将对他人隐藏，自己仍可正常查看")
        }
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        msgNotifyVm.doIDHiddenSuccess.value = false
    }
}
