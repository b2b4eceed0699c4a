/*
 * Receives a list of messages from the Rong IM client and, when the held message carries escort
 * "no money" content, passes each returned message with that escort's messageId to
 * UserHelper.getCustomMessageId.
 */
package com.renranex.roar.utils

import io.rong.imkit.message.RCRPacketEscortNoMoneyMsg
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class EscortMessageIdCallback internal constructor(val message: Message?) : RongIMClient.ResultCallback<List<Message>>() {
    override fun onSuccess(list: List<Message>) {
        // If the message is null or its content is another type, the safe cast yields null and the
        // loop is skipped.
        val escortMessage = message?.content as? RCRPacketEscortNoMoneyMsg

        escortMessage?.let { its ->
            for(item in list) {
                UserHelper.getCustomMessageId(item, its.escortNoMoney.messageId)
            }
        }

    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {

    }
}
