/*
 * Quit-button handler for the undercover dialog: it dismisses the dialog and records a quit event
 * with GrowingIO analytics.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.AnalyticsEvents

internal class UndercoverQuitClickListener(val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        // Tracking happens on every click, after the dialog has already been dismissed.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UndercoverQuitGame())
    }
}
