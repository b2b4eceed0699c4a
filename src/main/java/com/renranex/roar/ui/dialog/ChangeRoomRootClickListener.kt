package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Closes the ChangeRoomDialog on any click.
 */
class ChangeRoomRootClickListener(private val owner: ChangeRoomDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.dismiss()
    }
}
