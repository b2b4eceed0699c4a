/*
 * Recharge button handler for a ConfirmDialog: it reports the click to VdsAgent, opens
 * NewWalletActivity, dismisses the dialog and then sends a GrowingIO tracking event.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.NewWalletActivity
import com.renranex.roar.utils.AnalyticsEvents

internal class RechargeClickListener(
    private val context: Context,
    private val dialog: ConfirmDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The activity is started from the context passed in, not from the clicked view.
        context.startActivity(Intent(context, NewWalletActivity::class.java))
        dialog.dismiss()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_ChatupBalanceTipsRecharge())
    }
}
