package com.renranex.roar.ui.dialog

import android.view.View

internal class PkSelectUserCurrentRoomTabClickListener(private val dialog: PkSelectUserDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Tab 1 is highlighted before the current-room user list is shown.
        dialog.refreshTabUi(1)
        dialog.showCurrentRoomUsers()
    }
}
