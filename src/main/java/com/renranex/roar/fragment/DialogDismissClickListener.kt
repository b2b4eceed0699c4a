/*
 * Click listener that only dismisses its ConfirmDialog, whatever view was clicked.
 */
package com.renranex.roar.fragment

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

class DialogDismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
