/*
 * After a successful open-room request, enters the audio room of the RoomData at the stored
 * position in the listener's adapter list, then dismisses the adapter. If that fails, the adapter
 * is only dismissed.
 */
package com.renranex.roar.ui.dialog

import android.util.Log
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.OpenRoomResult
import com.renranex.roar.utils.EnterRoomHelper
import unnamed.RoarCallback

class OpenRoomCallback internal constructor(internal val dialog: RoomListOpenRoomClickListener, internal val position: Int) : RoarCallback<OpenRoomResult>() {
    override fun onSuccess(result: OpenRoomResult) {
        super.onSuccess(result)
        // Any exception here is caught and logged, such as a position outside datas or a failed
        // cast.
        try {
            dialog.apply {
                // With no context, entering is skipped but the dismiss below still runs.
                if (dialog.context != null)
                {
                    // Passes the room id as a string, an empty second argument and a fixed source
                    // label.
                    EnterRoomHelper.enterAudioRoom((adapter.datas[position] as RoomData).id.toString(), "", context, "主播开播房间")
                }
                adapter.dismiss()
            }
        } catch (e: Exception) {
            Log.e("OpenRoomCallback", "Failed to enter room", e)
            // runCatching keeps a second failure during dismiss from escaping onSuccess.
            runCatching { dialog.adapter.dismiss() }
        }
    }
}
