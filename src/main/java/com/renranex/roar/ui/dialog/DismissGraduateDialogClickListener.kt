/*
 * Click listener that dismisses its NewUserGraduateDialog regardless of which view, if any, was
 * clicked.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class DismissGraduateDialogClickListener(
    private val owner: NewUserGraduateDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.dismiss()
    }
}
