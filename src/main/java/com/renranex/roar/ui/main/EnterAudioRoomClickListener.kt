/*
 * Enters the audio room with the stored room id when clicked, marking the entry source as "推送".
 */
package com.renranex.roar.ui.main

import android.view.View
import com.renranex.roar.utils.EnterRoomHelper

class EnterAudioRoomClickListener(
    private val activity:MainActivity,
    private val roomId:Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            // The Int id is turned into text here, so the NumberFormatException caught below can
            // only come from inside enterAudioRoom.
            EnterRoomHelper.enterAudioRoom(roomId.toString(), "", activity, "推送")
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
    }
}
