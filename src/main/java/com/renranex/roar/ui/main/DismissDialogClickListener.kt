/*
 * Closes the given ConfirmDialog on click and does nothing else.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

class DismissDialogClickListener(private val dialog:ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
