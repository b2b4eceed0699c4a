/*
 * Handles the audio chat button on the intimacy screen. While the button text is not 已完成, it
 * enters the other user's current room and posts ISSUE_KEY_ROOM_GO_TO_LIANMAI. If there is no
 * room, it shows a CommandDialog whose only button closes it.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.dialog.CommandDialog
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.widget.roundview.RoundTextView

internal class IntimacyChatClickListener(private val activity: MyIntimacyActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The done state is read from the visible button label, so the check depends on whoever
        // sets that text.
        if (activity.findViewById<RoundTextView>(R.id.goAudioChat).text != "已完成") {
            // A currRoomId of 0 or less means the other user is in no room, which leads to the
            // dialog branch.
            if (activity.currRoomId > 0) {
                EnterRoomHelper.enterAudioRoom("${activity.currRoomId}", "", activity, "")
                //通知进入房间后上麦
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_GO_TO_LIANMAI)
            } else {
                CommandDialog(activity, false).apply {
                    setTitleText("对方不在房间内")
                    setSubTitleText("可以邀请对方进入任意房间一起上麦")
                    setPositiveButtonText("我知道了")
                    setPositiveButtonClickListener(IntimacyDialogDismissListener(this))
                    show()
                }
            }
        }
    }
}
