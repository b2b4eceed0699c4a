/*
 * On success, after the base handling, shows a "time added" toast and dismisses the dialog held by
 * the owning click listener.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils

import unnamed.RoarCallback

class AddTimeCallback(val owner: IncreaseTimeClickListener) : RoarCallback<BaseResult>(){
    override fun onSuccess(s: BaseResult) {
        super.onSuccess(s)
        ToastUtils.showToast("增加时长成功")
        owner.owner.dismiss()
    }
}
