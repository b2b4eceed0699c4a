/*
 * Click listener that only dismisses the given ConfirmDialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class OkDismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
