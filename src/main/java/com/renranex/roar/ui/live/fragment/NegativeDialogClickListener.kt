/*
 * Negative-button listener that only dismisses its ConfirmDialog, the same behaviour as
 * CancelDialogClickListener.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class NegativeDialogClickListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
