package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class RoomPKContinueGameClickListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only closes the dialog; no other action is taken.
        dialog.dismiss()
    }
}
