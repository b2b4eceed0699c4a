package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * A singleton dismiss listener that does nothing when the dialog is dismissed.
 */
internal object KoiComeNoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) { }
}
