/*
 * Toasts failure or success of the blacklist-removal call; only on success does it switch the
 * popup's blacklist text back to the unblocked state via toogleBlackText(false).
 */
package com.renranex.roar.ui.jchat

import com.renranex.roar.utils.ToastUtils
import io.rong.imlib.RongIMClient

class RemoveBlacklistCallback internal constructor(private val popup: ChatMoreDialog) : RongIMClient.OperationCallback() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        ToastUtils.showToast("解除拉黑失败")
    }

    override fun onSuccess() {
        ToastUtils.showToast("解除拉黑成功")
        popup.toogleBlackText(false)
    }
}
