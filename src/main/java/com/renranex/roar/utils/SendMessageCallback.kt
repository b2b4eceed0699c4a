/*
 * Send-message callback whose attach, success and error hooks all do nothing, so sending goes
 * ahead without reacting to any outcome.
 */
package com.renranex.roar.utils

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class SendMessageCallback : IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message) {

    }

    override fun onSuccess(message: Message) {

    }

    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

    }
}
