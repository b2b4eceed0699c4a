/*
 * On click, closes NoviceVipCardDialog, asks observers through ObserverCenter to open the gift
 * panel on its gift tab, and logs the new-VIP-card button event.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.RoomSelectTargetUserView

internal class VipCardClickListener(private val dialog: NoviceVipCardDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The dialog is dismissed before the broadcast, so it is already closing when observers
        // handle the open request.
        dialog.dismiss()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, false, 0L, 0))
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_NewVIPCardRightButton())
    }
}
