/*
 * Toasts failure or success of the blacklist-add call; only on success does it switch the popup's
 * blacklist text to the blocked state via toogleBlackText(true).
 */
package com.renranex.roar.ui.jchat

import com.renranex.roar.utils.ToastUtils
import io.rong.imlib.RongIMClient

/**
 * 单聊时候的拉黑调用
 */
class AddBlacklistCallback internal constructor(private val popup: ChatMoreDialog) : RongIMClient.OperationCallback() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        ToastUtils.showToast("拉黑失败")
    }

    override fun onSuccess() {
        ToastUtils.showToast("拉黑成功")
        popup.toogleBlackText(true)
    }
}
