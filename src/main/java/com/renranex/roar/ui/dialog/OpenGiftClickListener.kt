/*
 * Broadcasts a request to open the gift panel through the observer center, then dismisses the
 * dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.widget.RoomSelectTargetUserView

class OpenGiftClickListener(private val dialog: MvpDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        // No target user is given, and the panel is asked to open on its gift tab.
        val event = GiftPanelBean(null,RoomSelectTargetUserView.TAB_GIFT,false)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL, event)
        dialog.dismiss()
    }

}
