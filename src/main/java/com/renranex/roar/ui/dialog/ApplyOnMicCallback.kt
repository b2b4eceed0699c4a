/*
 * On a successful response, runs the base handler, shows a success toast, then asks the owning
 * ApplyMicDialog to refresh.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class ApplyOnMicCallback(private val owner: ApplyMicDialog) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("申请上麦成功")
        owner.refresh()
    }
}
