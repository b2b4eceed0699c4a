/*
 * Runnable that asks MainActivity for pending room invite info, checking the conditions only when
 * it actually runs.
 */
package com.renranex.roar.ui.main

import android.app.Activity
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.utils.RoomServiceHelper
import unnamed.ActivityTracker

class InviteEnterRoomAltTask(private val activity:MainActivity) : Runnable {
    override fun run() {
        // A null current activity also suppresses the request, as do the audio-room conditions
        // below.
        var currentActivity: Activity? = ActivityTracker.instance().currentActivity
        //语音房界面及语音房小窗时不弹出邀请进入房间的dialog
        if (currentActivity != null
            && currentActivity !is LiveAudioRoomActivity
            && !RoomServiceHelper.instance.isMinWinWithAudioRoom()
        ) {
            activity.getInviteEnterRoomInfo()
        }
    }
}
