package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Any click on the attached view closes the guest seat dialog.
 */
internal class RoomPatternCancelClickListener(private val dialog: RoomPatternDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
