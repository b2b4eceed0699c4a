package com.renranex.roar.ui.dialog

import android.view.View

class RoomPatternErrorOkClickListener(private val dialog: CommandDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only closes the dialog; no result goes to the caller.
        dialog.dismiss()
    }
}
