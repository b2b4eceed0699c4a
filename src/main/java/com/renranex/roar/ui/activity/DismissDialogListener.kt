/*
 * Shared dialog button listener that dismisses the dialog whichever button was pressed; use the
 * single instance.
 */
package com.renranex.roar.ui.activity

import android.content.DialogInterface

class DismissDialogListener private constructor() : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        val instance = DismissDialogListener()
    }
}
