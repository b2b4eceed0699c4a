/*
 * Click listener that dismisses the ConfirmDialog it was built with; the clicked view is ignored.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class CommonDialogCloseListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
