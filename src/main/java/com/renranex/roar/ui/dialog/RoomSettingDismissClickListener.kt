package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Closes the RoomSettingDialog it holds and does nothing else on click.
 */
private class RoomSettingDismissClickListener(private val dialog: RoomSettingDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
