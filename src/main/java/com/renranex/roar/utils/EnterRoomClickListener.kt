/*
 * A click opens the given room's audio room with a fixed source label, and the clicked view must
 * be non-null.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RoomData

class EnterRoomClickListener(private val roomData: RoomData) : View.OnClickListener{

    override fun onClick(v: View?) {
        val roomId = roomData.id.toString()
        EnterRoomHelper.enterAudioRoom(roomId, "", v!!.context, "萌新专享_置顶位")
    }
}
