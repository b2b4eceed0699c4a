/*
 * Reports the result of a RongIM blacklist call by toast, and only on success tells the settings
 * activity to show the blocked text.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.ToastUtils
import io.rong.imlib.RongIMClient

class BlacklistCallback constructor(val activity: UserInfoSettingActivity) : RongIMClient.OperationCallback() {
    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        ToastUtils.showToast("拉黑失败")
    }

    override fun onSuccess() {
        ToastUtils.showToast("拉黑成功")
        activity.toogleBlackText(true)
    }
}
