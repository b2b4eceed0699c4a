package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Logs the click with VdsAgent first, then closes the given IncreaseTimeDialog.
 */
class IncreaseTimeCancelClickListener(val dialog: IncreaseTimeDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
