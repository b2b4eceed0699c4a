package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Closes the WithdrawTypeDialog it holds and does nothing else on click.
 */
internal class WithdrawChannelCancelClickListener(private val dialog: WithdrawTypeDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
