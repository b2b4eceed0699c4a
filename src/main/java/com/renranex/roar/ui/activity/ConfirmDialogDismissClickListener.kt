package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * Any click closes the given confirm dialog, and the clicked view is ignored.
 */
class ConfirmDialogDismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
