package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class RoomSpyOnCancelClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        // The click is reported to the SDK before the dialog closes.
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
