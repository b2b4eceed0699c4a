/*
 * Accepts message send events and ignores all of them, including errors, for callers that need a
 * non-null callback.
 */
package com.renranex.roar.utils

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

internal class EmptySendCallback : IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message) {}
    override fun onSuccess(message: Message) {}
    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
}
