/*
 * On a successful floating screen change, resets the success flag and shows a toast. It then sets
 * the use button for the selected item and refreshes the user info through UserFetchCallback.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

internal class FloatingScreenSuccessObserver(internal val fragment: FloatingScreenDecorationFragment) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            // Any exception from these steps is caught and ignored.
            try {
                fragment.viewModel.changeFloatingSuccess.value = false
                ToastUtils.showToast("设置成功")
                val type = fragment.dataList[fragment.selectedPosition]
                fragment.updateUseBtn((type as MyToolItem).saleInfo.sale,true)
                UserHelper.requestUserInfo(UserFetchCallback(this))
            } catch (e: Exception) {
            }
        }
    }
}
