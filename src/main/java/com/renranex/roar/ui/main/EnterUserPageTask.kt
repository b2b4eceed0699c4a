/*
 * Runnable that opens the page of the user named in a push message, labelling the source as push.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.entity.PushMessage
import com.renranex.roar.utils.UserHelper

internal class EnterUserPageTask(private val activity: MainActivity, private val message: PushMessage) : Runnable {
    override fun run() {
        // The push's jump value is read as the integer user id.
        val userId = message.jump_value.toInt()
        UserHelper.ChatPageRouter.enterUserPage(activity, userId, "推送")
    }
}
