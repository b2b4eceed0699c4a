/*
 * On click it reports to VdsAgent, calls the dialog's sufficientBalance handler if one is set,
 * then always dismisses the dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class SufficientBalanceClickListener(private val dialog: WithdrawDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.sufficientBalance?.sufficientBalance()
        dialog.dismiss()

    }
}
