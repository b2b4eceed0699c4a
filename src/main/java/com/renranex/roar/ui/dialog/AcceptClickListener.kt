/*
 * Relays an accept click to the dialog's listener with its login type and button, then dismisses
 * the dialog and logs analytics.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

internal class AcceptClickListener(private val dialog: ProtocolTipsDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no listener set, the click is ignored and the dialog stays open.
        if (dialog.onAcceptListener != null) {
            dialog.onAcceptListener?.onAccept(dialog.loginType, dialog.viewBtn)
            dialog.dismiss()

            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_AgreementPop_Agree())
        }
    }
}
