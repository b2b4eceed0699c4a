/*
 * Opens the audio room given by the PK data's room_id. When data is null, the id becomes the
 * string "null".
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.result.RoomPKInfoResult
import com.renranex.roar.utils.EnterRoomHelper

/**
 * 进入跨房PK房间
 */
class EnterCrossRoomClickListener(private val fragment: RoomPKFragment, private val data: RoomPKInfoResult.Data?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        EnterRoomHelper.enterAudioRoom(data?.room_id.toString(), "", fragment.activity, "跨房PK")
    }

}
