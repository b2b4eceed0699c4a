/*
 * Handles the disagree button of ProtocolTipsDialog: it closes the dialog, notifies every observer
 * registered for the disagree-agreement key through ObserverCenter, then records the matching
 * analytics event with GrowingIO.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents

internal class AgreementDisagreeClickListener(private val dialog: ProtocolTipsDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_DISAGREE_AGREEMENT)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_AgreementPop_Disagree())
    }
}
