package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class WalletMoreDismissClickListener(
    private val dialog: WalletMoreDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        // Reports the click to the GrowingIO agent before the dialog closes.
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
