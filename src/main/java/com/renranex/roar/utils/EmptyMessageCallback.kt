/*
 * Result callback for a message call that does nothing on success or on error.
 */
package com.renranex.roar.utils

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class EmptyMessageCallback internal constructor() : RongIMClient.ResultCallback<Message>() {

    override fun onSuccess(message: Message?) {}
    override fun onError(errorCode: RongIMClient.ErrorCode?) {}

}
