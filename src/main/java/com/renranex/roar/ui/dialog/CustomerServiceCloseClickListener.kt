package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CustomerServiceCloseClickListener(private val dialog: CustomerServiceDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        // The click goes to the GrowingIO agent before the dialog closes.
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
