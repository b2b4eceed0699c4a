/*
 * Click listener that dismisses its GenderSelectDialog, whichever view was clicked.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class DismissDialogClickListener(
    private val owner: GenderSelectDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.dismiss()
    }
}
