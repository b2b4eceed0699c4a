/*
 * Handles the gift button on the intimacy screen. Unless the button already shows 已完成, it takes
 * one of two paths. When a room id is known, it enters that audio room and publishes an
 * ObserverCenter event asking for the gift panel. Otherwise, it shows a one-button dialog saying
 * the other party is not in a room.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GiftPanelBean
import com.renranex.roar.ui.dialog.CommandDialog
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.widget.RoomSelectTargetUserView
import com.renranex.roar.widget.roundview.RoundTextView

/**
 * 好友送礼点击事件
 */
class IntimacyGiftClickListener internal constructor(private var activity: MyIntimacyActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        val btn = activity.findViewById<RoundTextView>(R.id.goSndGift)
        if (btn.text != "已完成") {
            // A currRoomId of zero or below counts as no room to join.
            if (activity.currRoomId > 0){
                EnterRoomHelper.enterAudioRoom(activity.currRoomId.toString(),"",activity,"");
                // The panel request goes out right after the room entry call, with the gift tab
                // selected.
                val beanList = GiftPanelBean(null, RoomSelectTargetUserView.TAB_GIFT, true)
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_GIFT_PANEL,beanList)
            } else {
                val commdDialog = CommandDialog(activity, false)
                commdDialog.setTitleText("对方不在房间内")
                commdDialog.setSubTitleText("可以邀请对方进入任意房间互相赠送礼物")
                commdDialog.setPositiveButtonText("我知道了")
                commdDialog.setPositiveButtonClickListener {
                    commdDialog.dismiss()
                }
                commdDialog.show()
            }
        }
    }
}
