/*
 * Handles the ban-user request's response: on success it shows a confirmation toast, then
 * dismisses the dialog held by the owning click listener.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class BanUserCallback(private val owner: BanUserClickListener) :
        RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("封禁用户成功")
        owner.dialog.dismiss()
    }
}
