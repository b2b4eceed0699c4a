/*
 * Handles the reply to a seat-less apply-for-mic request: on success it shows a toast, then makes
 * the dialog reload its apply state.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class ApplyMicCallback(private val dialog: ApplyMicDialog): RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult){
        super.onSuccess(result)
        ToastUtils.showToast("申请上麦成功")
        dialog.refresh()
    }
}
