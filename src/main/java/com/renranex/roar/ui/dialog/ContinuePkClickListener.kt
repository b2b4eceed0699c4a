package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Closes the given ConfirmDialog on any click; the clicked view is ignored.
 */
internal class ContinuePkClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
