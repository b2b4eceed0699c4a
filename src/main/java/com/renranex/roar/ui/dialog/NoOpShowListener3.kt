package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Shared stateless listener for dialogs that need no action when shown.
 */
object NoOpShowListener3 : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {

    }
}
