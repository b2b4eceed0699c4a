package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Closes the ForceCloseRoomDialog on click and does nothing else.
 */
internal class ForceCloseRoomCloseIconClickListener(private val owner: ForceCloseRoomDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        owner.dismiss()
    }
}
