package com.renranex.roar.ui.dialog

import android.view.View

/**
 * The close button of the room effect settings sheet.
 */
internal class DrawerDismissClickListener(private val dialog: DynamicInteractDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
