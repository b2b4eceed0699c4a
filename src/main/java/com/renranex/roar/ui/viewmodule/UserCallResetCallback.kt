/*
 * Sets the module's reset-success flag only when onSuccess delivers a result whose own code is 0.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.UserCallInfoBean
import unnamed.RoarCallback

internal class UserCallResetCallback(private val module: OnekeyWattingReplyViewModule) : RoarCallback<UserCallInfoBean>() {
    override fun onSuccess(result: UserCallInfoBean) {
        super.onSuccess(result)
        if (result.code == 0) {
            module.userCallResetSuccessLiveData.value = true
        }
    }
}
