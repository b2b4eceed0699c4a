/*
 * On dismiss, reads the MVP from the room's current game data. Only if that user id resolves to
 * chat info in RoomStateHolder does it publish the MVP's svga URL to the team-fight MVP key.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.RoomStateHolder

/**
 * 对话框关闭后，MVP仍在房间内时通知播放团战MVP动画
 */
internal object TeamFightMvpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        RoomStateHolder.mResult?.roomGameData?.data?.mvp?.run {
            if(RoomStateHolder.getChatInfoFromUserid(userId) != null) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TEAM_FIGHT_PLAY_MVP_SVGA, svgaUrl)
            }
        }
    }

}
