/*
 * Click handler for a NewAccountGiftDialog button: it marks the dialog enabled, asks its view
 * module for the novice gift and records an analytics event.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.AnalyticsEvents

internal class OperRelationObserver(private val dialog: NewAccountGiftDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.enabled = true
        // When viewModule is null, no gift request is made, but the tracking call below still
        // runs.
        dialog.viewModule?.getNoviceGift(true)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_UseNewGifts())
    }
}
