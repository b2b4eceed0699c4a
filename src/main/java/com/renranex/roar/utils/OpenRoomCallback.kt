/*
 * Handles the open-room response for an OpenRoomClickListener, reading its room data and view to
 * schedule a list refresh and enter the room.
 */
package com.renranex.roar.utils

import android.util.Log
import com.renranex.roar.result.OpenRoomResult
import unnamed.RoarCallback

class OpenRoomCallback internal constructor(private val parent: OpenRoomClickListener) : RoarCallback<OpenRoomResult>() {

    override fun onSuccess(result: OpenRoomResult) {
        super.onSuccess(result)
        try {
            if (parent.view.context != null) {

                // This is scheduled first, so it still runs one second later even if entering the
                // room throws.
                parent.view.postDelayed(FollowRoomListRefreshTask, 1000)

                EnterRoomHelper.enterAudioRoom(
                    parent.data.id.toString(),
                    "",
                    parent.view.context,
                    "关注_我的房间"
                )
            }
        } catch (e: Exception) {
            Log.e("OpenRoomCallback", "Failed to enter room", e)
        }

    }

}
