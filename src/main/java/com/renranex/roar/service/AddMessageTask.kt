/*
 * Runnable that hands one received room message to the service's addMessage when run.
 */
package com.renranex.roar.service

import com.renranex.roar.entity.RoomFeedMsg

internal class AddMessageTask(private val service: RoarForeGroundService, private val msg: RoomFeedMsg.ReceiveMsg) : Runnable {
    override fun run() {
        service.addMessage(msg)
    }
}
