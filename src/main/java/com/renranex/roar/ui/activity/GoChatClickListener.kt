/*
 * Opens a chat with the activity's vsUserId unless the goChat button's text reads "已完成", and then
 * resets that user's unread count through RongMessageHelper.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.R
import com.renranex.roar.utils.RongMessageHelper
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundTextView

internal class GoChatClickListener(private val activity: MyIntimacyActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.findViewById<RoundTextView>(R.id.goChat).text != "已完成") {
            // When vsNickName is null, the user id string is used as the display name.
            UserHelper.enterChatFromLive(activity, activity.vsUserId.toString(), activity.vsNickName ?: activity.vsUserId.toString())
            RongMessageHelper.setUserUnreadCount(activity.vsUserId.toString())
        }
    }
}
