/*
 * Click handler that calls roomSpyOn(false) on the more-actions dialog on every tap.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class RoomSpyOffOnClickListener(private val roomDialog: LiveRoomMoreActionDialog, private val text: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        roomDialog.roomSpyOn(false)
    }
}
