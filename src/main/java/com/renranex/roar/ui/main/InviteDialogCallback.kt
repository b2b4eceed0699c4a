/*
 * Response callback that shows a room invitation dialog for the fetched room info. It does so only
 * when a foreground activity exists, that activity is not the live audio room, and the audio room
 * is not minimized to a floating window. After showing it, the current time is saved under a key
 * tied to the user id.
 */
package com.renranex.roar.ui.main

import androidx.fragment.app.FragmentActivity
import com.renranex.roar.entity.EnterRoomInfo
import com.renranex.roar.ui.dialog.InvitedDialog
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.utils.RoomServiceHelper
import com.renranex.roar.utils.UserHelper
import unnamed.ActivityTracker
import unnamed.RoarCallback
import unnamed.SpHelper

class InviteDialogCallback : RoarCallback<EnterRoomInfo>() {
    override fun onSuccess(result: EnterRoomInfo) {
        super.onSuccess(result)
        val currentActivity = ActivityTracker.instance().currentActivity
        if (currentActivity != null && currentActivity !is LiveAudioRoomActivity &&
            !RoomServiceHelper.isMinWinWithAudioRoom()
        ) {
            // The dialog needs a fragment manager, so other activities get no dialog and no saved
            // time.
            if (currentActivity is FragmentActivity) {
                var dialog = InvitedDialog()
                dialog.setData(result)
                dialog.show(currentActivity.supportFragmentManager, "invitedDialog")
                SpHelper.edit()
                    .putLong("last_commend_time" + UserHelper.getUserId(), System.currentTimeMillis()).commit()
            }
        }
    }
}
