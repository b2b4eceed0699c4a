/*
 * Click listener whose only effect is dismissing the dialog it was built with.
 */
package com.renranex.roar.utils

import android.view.View

import unnamed.BaseDialog

internal class DismissDialogClickListener(private val dialog: BaseDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
