/*
 * Handles the click that joins an undercover game room. It enables automatic reconnection first,
 * then enters the room with the source label "卧底游戏", and finally dismisses the dialog.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.SpyGameManager

class GameEnterClickListener(
    private val activity:MainActivity,
    private val roomId:String,
    private val dialog:ConfirmDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The flag is set before entering so that it is already on when the room connection
        // starts.
        SpyGameManager.instance.autoRetryConnFlag = true
        EnterRoomHelper.enterAudioRoom(roomId, "", activity, "卧底游戏")
        dialog.dismiss()
    }
}
