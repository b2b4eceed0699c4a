/*
 * Handles the tool-setting result: on true it shows a toast, marks the fragment's title as in use,
 * requests user info, then resets the flag to false.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

class MyToolsSuccessObserver(private val fragment: MyToolsFragment):Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if(t==true){
            ToastUtils.showToast("设置成功")
             fragment.run {
                 updateUseBtn(title,true)
             }
            UserHelper.requestUserInfo(null)
            fragment.viewModel.changeFloatingSuccess.value=false
        }
    }
}
