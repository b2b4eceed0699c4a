/*
 * After a successful delete request, shows a confirmation toast and reloads the current user's
 * info through UserInfoUpdateListener.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import unnamed.RoarCallback

class DeleteSuccessCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("删除成功")
        UserHelper.requestUserInfo(UserInfoUpdateListener())
    }
}
