/*
 * Click handler that reveals the award details on the new-user red packet dialog, then records an
 * analytics event. It ignores any exception the tracker throws.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

internal class AwardOnClickListener(private val awardDialog: NewUserRedPackageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {

        awardDialog.showAwardInfo()

        try {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.i_TaskRedpackets_OK)
        } catch (e: Exception) {
        }

    }
}
