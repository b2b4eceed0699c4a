package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

/**
 * 更换气泡
 */
internal class BubbleDecorationSetSuccessObserver(val fragment: BubbleDecorationFragment)
    : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        if (t!!) {
            // Resetting to false emits again, and that false is ignored, so each success is
            // handled once.
            fragment.viewModel.changeBubbleSuccess.value = false
            ToastUtils.showToast("设置成功")
            fragment.updateUseBtn((fragment.toolItems[fragment.selectedPosition] as MyToolItem).saleInfo.sale, true)
            // User info is re-requested so the list redraws against the new bubbleId.
            UserHelper.requestUserInfo(UserInfoRefreshListener(this))
        }
    }
}
