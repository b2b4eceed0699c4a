/*
 * Opens the gift panel on its gift tab by posting a GiftPanelBean to ObserverCenter; unlike
 * OpenGiftPanelTask it passes only three arguments and schedules no follow-up selection.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.widget.RoomSelectTargetUserView

internal object SendGiftInRoomTask : Runnable {
    override fun run() {
        val giftPanelBean = GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, false)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean)
    }
}
