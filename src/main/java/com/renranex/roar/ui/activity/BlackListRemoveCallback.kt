/*
 * Handles the result of an IM unblock request: both outcomes show a toast, and success also
 * reloads the activity's black list.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.ToastUtils
import io.rong.imlib.RongIMClient

class BlackListRemoveCallback(private val activity: BlackListManagerActivity) : RongIMClient.OperationCallback() {

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        ToastUtils.showToast("解除拉黑失败")
    }

    override fun onSuccess() {
        ToastUtils.showToast("解除拉黑成功")
        activity.getBlackList()
    }
}
