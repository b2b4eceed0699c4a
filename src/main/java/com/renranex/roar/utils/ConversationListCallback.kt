package com.renranex.roar.utils

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class ConversationListCallback : RongIMClient.ResultCallback<List<Conversation>>() {
    /**
     * Neither the success nor the error result is acted on.
     */
    override fun onSuccess(list: List<Conversation>?) {

    }

    override fun onError(code: RongIMClient.ErrorCode?) {

    }

}
