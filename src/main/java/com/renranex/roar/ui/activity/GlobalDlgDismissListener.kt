/*
 * When the dialog is dismissed, finishes the GlobalDlg it was built with.
 */
package com.renranex.roar.ui.activity

import android.content.DialogInterface

internal class GlobalDlgDismissListener(private val dlg: GlobalDlg) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        dlg.finish()
    }
}
