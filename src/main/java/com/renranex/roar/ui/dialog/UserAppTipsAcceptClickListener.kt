package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class UserAppTipsAcceptClickListener (internal var dialog: UserAppTipsDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Unlike reject, with no listener the dialog stays open; onAccept runs before dismissing.
        if (dialog.onAcceptListener != null) {
            dialog.onAcceptListener!!.onAccept()
            dialog.dismiss()
        }
    }
}
