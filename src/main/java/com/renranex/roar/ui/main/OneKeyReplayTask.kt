/*
 * Runnable that parses a push message's jump value as summon data with Gson, wraps it in a summon
 * message and shows the one-key reply top view.
 */
package com.renranex.roar.ui.main

import com.google.gson.Gson
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.PushMessage
import com.renranex.roar.utils.OneKeyReplyManager

internal class OneKeyReplayTask(private val message: PushMessage) : Runnable {
    override fun run() {
        var data = Gson().fromJson(message.jump_value, Message.SummonMsg.Data::class.java)
        var msg = Message.SummonMsg()
        msg.setmData(data)
        OneKeyReplyManager.showOneKeyReplayTopView(msg)
    }
}
