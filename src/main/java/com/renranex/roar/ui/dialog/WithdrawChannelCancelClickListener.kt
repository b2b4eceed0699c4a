package com.renranex.roar.ui.dialog

import android.view.View

/**
 * Closes the WithdrawDialog2 it holds and does nothing else on click.
 */
internal class WithdrawChannelCancelClickListener(private val dialog: WithdrawDialog2) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
