package com.renranex.roar.ui.dialog

import android.view.View

internal class RoomMarkCancelClickListener(private val dialog: RoomMarkDialog) : View.OnClickListener {

    /**
     * Only closes the tag dialog; nothing is sent from this click.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
