/*
 * On click, dismisses the user app tips dialog, then calls onReject on its accept listener if one
 * is set.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class RejectClickListener (internal var dialog: UserAppTipsDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        if (dialog.onAcceptListener != null) {
            dialog.onAcceptListener!!.onReject()
        }
    }
}
