/*
 * Handles the close click on the new-account gift dialog: it marks the dialog disabled, asks its
 * view model for the novice gift with false, and logs a close event to GrowingIO.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.AnalyticsEvents

internal class CloseNewGiftClickListener(private val dialog: NewAccountGiftDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.enabled = false
        // Skipped when viewModule is null.
        dialog.viewModule?.getNoviceGift(false)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_CloseNewGifts())
    }
}
