package com.renranex.roar.utils

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class ToastSendMessageCallback(private val toastText:String): IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message?) {

    }

    override fun onSuccess(message: Message?) {
        // A toast is shown only when sending succeeds. Attach and error do nothing.
        ToastUtils.showToast(toastText)

    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {

    }

}
