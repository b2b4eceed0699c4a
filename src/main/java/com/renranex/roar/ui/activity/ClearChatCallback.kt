/*
 * Shows a toast only when clearing the chat reports true; a false result or an error shows
 * nothing.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.ToastUtils
import io.rong.imlib.RongIMClient

//清理聊天的返回
class ClearChatCallback : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(p0: Boolean) {
        if (p0) {
            ToastUtils.showToast("已清空聊天记录")
        }
    }

    override fun onError(p0: RongIMClient.ErrorCode?) {
    }
}
