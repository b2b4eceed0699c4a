package com.renranex.roar.ui.dialog

import android.view.View

class CloseModeNoticeOkClickListener(private val dialog: CommandDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only closes the dialog; nothing is reported to the caller.
        dialog.dismiss()
    }
}
