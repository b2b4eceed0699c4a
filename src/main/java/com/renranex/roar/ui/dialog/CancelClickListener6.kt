package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Closes ChatUpAddDialog2 without reading or saving the typed text.
 */
class CancelClickListener6 (internal var dialog: ChatUpAddDialog2) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
