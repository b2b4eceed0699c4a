package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Closes the increase-time dialog. The click is reported to VdsAgent first.
 */
internal class IncreaseTimeCloseClickListener(private val dialog: IncreaseTimeDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
