/*
 * Closes InvitedDialog when tapped, then records a close event with the analytics tracker.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.AnalyticsEvents

internal class InvitedCloseClickListener(private val owner: InvitedDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The countdown is cancelled before dismissing so the timer stops.
        // dismissAllowingStateLoss also works after state has been saved.
        owner.downTimer?.cancel()
        owner.dismissAllowingStateLoss()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.B_RoomInvite_Close)
    }
}
