/*
 * Runnable that builds a summon reply carrying the current user's id, nickname and level, and
 * hands it to the room socket parser's summon response handling.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.entity.Message
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.UserHelper
import unnamed.RoomSocketMessageParser

class SummonReplyTask : Runnable {
    override fun run() {
        val msg = Message.SummonReplyMsg()
        val data = Message.SummonReplyMsg.Data()
        val result = SimpleUserResult().apply {
            id = UserHelper.getUserId()
            // Nickname and level stay null when no user info is cached.
            nickname = UserHelper.getUserInfo()?.nickname
            level = UserHelper.getUserInfo()?.level
        }
        data.user = result
        msg.setmData(data)
        RoomSocketMessageParser.handleSummonResponseAction(msg)
    }
}
