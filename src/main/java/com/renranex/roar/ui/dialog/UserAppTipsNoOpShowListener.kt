package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Shared stateless listener for dialogs that need no action when shown.
 */
object UserAppTipsNoOpShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {

    }
}
