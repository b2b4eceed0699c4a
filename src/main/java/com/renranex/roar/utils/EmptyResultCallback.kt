/*
 * Result callback that drops both the inserted message and any error code.
 */
package com.renranex.roar.utils

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

//插入本地消息时使用的空回调
internal class EmptyResultCallback : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(message: Message?) {}

    override fun onError(errorCode: RongIMClient.ErrorCode?) {}
}
