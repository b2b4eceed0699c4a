package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class SetModeOneClickListener (internal var dialog: WithdrawTypeDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // type is set before dismiss, so dismiss handling sees 1; reset uses 0.
        dialog.type = 1
        dialog.dismiss()
    }
}
