/*
 * Click handler that closes the given ConfirmDialog, whichever view was clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

class ActionDialogDismissListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
