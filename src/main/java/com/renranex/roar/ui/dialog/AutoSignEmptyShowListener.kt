package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * Shared singleton for dialogs that need an OnShowListener with no behaviour.
 */
internal object AutoSignEmptyShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Nothing to do when the dialog is shown.
    }
}
