/*
 * Forwards each received message to UserHelper.onHandleReceiveMsg and returns false, without
 * reading the remaining-count argument.
 */
package com.renranex.roar.utils

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

internal class RongReceiveListener : RongIMClient.OnReceiveMessageListener {

    override fun onReceived(message: Message, leftCount: Int): Boolean {
        UserHelper.onHandleReceiveMsg(message)
        return false
    }

}
