package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.widget.RoomSelectTargetUserView

internal object SendGiftAfterEnterRoomTask : Runnable {
    override fun run() {
        // Identical to SendGiftInRoomTask: the same bean and key, with no follow-up
        // selection.
        val giftPanelBean = GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, false)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, giftPanelBean)
    }
}
