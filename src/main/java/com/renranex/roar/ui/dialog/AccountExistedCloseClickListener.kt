package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class AccountExistedCloseClickListener (internal var dialog: AccountExistedDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Only closes AccountExistedDialog; no listener or result is notified.
        dialog.dismiss()
    }
}
