/*
 * Refills the sign field from the dialog's stored sign text each time the dialog is shown.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

internal class SignShowListener(private val dialog: ModifySignDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // this is required because the callback parameter, also named dialog, shadows the
        // property.
        this.dialog.setSign(this.dialog.signText)
    }
}
