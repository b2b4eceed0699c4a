/*
 * Handles a successful add request by showing a toast, marking the owner's dialog as added, and
 * then closing that dialog.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class AddSuccessCallback(private val owner: AddManagerClickListener) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)

        ToastUtils.showToast("添加成功")
        // The flag is set before dismiss, so it is already true while the dismissal runs.
        owner.dialog.addSuccessFlag = true
        owner.dialog.dismiss()
    }
}
