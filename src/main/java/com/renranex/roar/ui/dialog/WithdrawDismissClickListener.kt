package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Only closes the withdraw dialog and does nothing else.
 */
internal class WithdrawDismissClickListener(private val dialog: WithdrawDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
