package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class RedPackageAwardCloseClickListener(private val dialog: RedPackageAwardDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        // The click is reported to VdsAgent before the dialog is dismissed.
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }

}
