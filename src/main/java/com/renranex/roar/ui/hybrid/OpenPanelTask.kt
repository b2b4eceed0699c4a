/*
 * Turns a panel-type string into a UI action: the gift panel is requested through an
 * ObserverCenter broadcast, while the charge panel is opened directly as PayActivity from the
 * host's context.
 */
package com.renranex.roar.ui.hybrid

import android.content.Intent
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.ui.activity.PayActivity
import com.renranex.roar.widget.RoomSelectTargetUserView

internal class OpenPanelTask(private val host: JsBridge, private val panelType: String?) : Runnable {
    override fun run() {
        // Matching is exact; null or unknown types, and the interact panel, do nothing.
        when (panelType) {
            "open_gift_panel" -> {
                val data = GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, false)
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, data)
            }

            "open_interact_panel" -> {
                // No action for the interact panel
            }

            "open_user_charge_panel" -> host.mContext.startActivity(Intent(host.mContext, PayActivity::class.java))
        }
    }
}
