/*
 * Reports the result of removing a user from the IM block list with a toast. Only on success does
 * it call toogleBlackText(false) on the activity.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.ToastUtils
import io.rong.imlib.RongIMClient

/**
 * 解除拉黑回调
 */
class UserInfoUnblockCallback(private val activity: UserInfoSettingActivity) :RongIMClient.OperationCallback() {
    /**
     * 处理异常
     */
    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        ToastUtils.showToast("解除拉黑失败")
    }

    /**
     * 接受成功
     */
    override fun onSuccess() {
        ToastUtils.showToast("解除拉黑成功")
        activity.toogleBlackText(false)
    }

}
