/*
 * Singleton dismiss listener that tracks a GrowingIO event whenever the dialog it is attached to
 * is dismissed.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

object TaskRedpacketCloseListener : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        // Any Exception thrown during tracking is swallowed, so the dismissal goes on.
        try {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getI_TaskRedpackets_Close())
        } catch (e: Exception) {
        }

    }

}
