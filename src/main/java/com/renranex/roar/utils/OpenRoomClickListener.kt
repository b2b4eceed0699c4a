/*
 * Enqueues an open-room request for the room id and gives the callback this listener so it can
 * reach the data and the view.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RoomData
import com.renranex.roar.network.repository.RoomRepository

internal class OpenRoomClickListener(val data: RoomData, val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        RoomRepository.openRoom(data.id).enqueue(
            OpenRoomCallback(this)
        )
    }
}
