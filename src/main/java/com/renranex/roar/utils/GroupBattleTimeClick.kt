/*
 * On click, asks the repository to shorten the group battle time for the current room. It passes
 * the user's access token and handles the reply with CutShortTimeCallback, which receives this
 * listener.
 */
package com.renranex.roar.utils

import android.content.Context
import android.view.View

import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.ui.dialog.CommandDialog

class GroupBattleTimeClick(val listener: (Boolean) -> Unit, val dialog: CommandDialog, val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        val NIC_Room_ID = RoomStateHolder.getCurrRoomID()
        // The listener, dialog and context are not used here; they reach CutShortTimeCallback only
        // through this object.
        LiveRoomRepository.shortGroupBattleTime(NIC_Room_ID,UserHelper.getAccessToken()).enqueue(CutShortTimeCallback(this))
    }
}
