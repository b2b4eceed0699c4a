/*
 * Click handler that starts the red packet dialog's animation, then records an analytics event.
 * Any exception from the tracker is swallowed, so the click still completes.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

internal class AnimOnClickListener(private val dialog: RedPackageAwardDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.showAnim()

        try {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.i_TaskRedpackets_OK)
        } catch (e: Exception) {
        }

    }
}
