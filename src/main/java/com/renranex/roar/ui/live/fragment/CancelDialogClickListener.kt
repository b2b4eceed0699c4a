/*
 * Click listener that only dismisses the ConfirmDialog it was built with and touches no other
 * state.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class CancelDialogClickListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
