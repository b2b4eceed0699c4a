/*
 * Closes the auto-sign dialog whenever a room in its room list is clicked.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.ui.adapter.AutoSignRoomListAdapter

class AutoSignItemClickListener(private val dialog:AutoSignDialog):AutoSignRoomListAdapter.RoomClickListener{
    override fun onClick() {
        dialog.dismiss()
    }
}
