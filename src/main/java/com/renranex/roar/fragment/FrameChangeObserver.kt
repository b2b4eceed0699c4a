/*
 * Reacts to a successful frame change in the headdress fragment by showing a toast and marking the
 * selected item's use button. It then refreshes user info, and UserInfoRefreshCallback redraws the
 * list.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

internal class FrameChangeObserver(val fragment: HeaddressDecorationFragment) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        if (it == true) {
            // Setting the flag back to false stops one success from being handled again when the
            // value is delivered again.
            this.fragment.viewModel.changeFrameSuccess.value = false
            ToastUtils.showToast("设置成功")
            this.fragment.updateUseBtn(this.fragment.items.let { (it[this.fragment.selectedPosition]
                    as MyToolItem).saleInfo.sale }, true)
            UserHelper.requestUserInfo(UserInfoRefreshCallback(this))
        }
    }
}
