package com.renranex.roar.utils

import android.os.Handler
import android.os.Looper
import io.rong.imlib.RongIMClient

/**
 * Hands the unread count of a conversation to the observers (on the main thread).
 */
internal class RongCountCallback : RongIMClient.ResultCallback<Int>() {
    override fun onSuccess(count: Int?) {
        Handler(Looper.getMainLooper()).post(MessageCountNotifier(count))
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        LogUtils.e("RongCountCallback", "unread count failed: $errorCode")
    }
}
