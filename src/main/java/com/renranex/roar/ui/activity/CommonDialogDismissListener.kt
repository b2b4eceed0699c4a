/*
 * Click listener that dismisses its given ConfirmDialog on any click, without reading the clicked
 * view.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class CommonDialogDismissListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
