/*
 * Ends the clear-history request started by ClearCacheClickListener: either outcome dismisses the
 * wait dialog and toasts the result; the Boolean result itself is ignored.
 */
package com.renranex.roar.ui.jchat

import com.renranex.roar.utils.ToastUtils
import io.rong.imlib.RongIMClient

/**
 * 清除聊天记录回调
 */
class ClearChatHistoryCallback internal constructor() : RongIMClient.ResultCallback<Boolean>() {

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        ToastUtils.dismissProgressDialog()
        ToastUtils.showToast("清除聊天记录失败")
    }

    override fun onSuccess(result: Boolean?) {
        ToastUtils.showToast("清除聊天记录成功")
        ToastUtils.dismissProgressDialog()
    }
}
