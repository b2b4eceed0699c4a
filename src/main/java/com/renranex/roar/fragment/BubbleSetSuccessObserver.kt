/*
 * Handles a bubble-change success flag. It toasts, marks the use button as in use, re-requests
 * user info and resets changeBubbleSuccess to false.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

class BubbleSetSuccessObserver constructor(val fragment: MyToolsFragment) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        if (it!!) {
            ToastUtils.showToast("设置成功")
            fragment.updateUseBtn(fragment.title, true)
            UserHelper.requestUserInfo(null)
            fragment.viewModel.changeBubbleSuccess.value = false
        }
    }
}
