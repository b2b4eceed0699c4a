/*
 * Handles a tap on a request view: hides that view, then opens a chat with the requesting user
 * through the live-room entry or the regular one.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity

class ChatEnterClickListener(private val holder: CpRequestCallback, private val view: View): View.OnClickListener {
    override fun onClick(v: View) {
        RoarBaseApplication.getApplication().hideView(view)
        val activity = holder.activity ?: return
        if (activity is LiveAudioRoomActivity) {
            // A null user id reaches the helper as the text "null", since toString on a nullable
            // value does not fail.
            UserHelper.enterChatFromLive(activity, holder.request?.data?.user?.id.toString(), holder.request?.data?.user?.nickname)
        } else {
            UserHelper.enterChat(activity, holder.request?.data?.user?.id.toString(), holder.request?.data?.user?.nickname)
        }
    }
}
