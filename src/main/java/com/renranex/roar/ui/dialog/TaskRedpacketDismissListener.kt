/*
 * Records a task-red-packet close event each time the dialog is dismissed.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

object TaskRedpacketDismissListener : DialogInterface.OnDismissListener {
    @Override
    override fun onDismiss(p0: DialogInterface?) {
        // Exceptions from tracking are caught and dropped, so dismissal goes on.
        try {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getI_TaskRedpackets_Close())
        } catch (e: Exception) {
        }
    }
}
