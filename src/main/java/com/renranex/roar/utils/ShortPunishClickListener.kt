/*
 * On click, requests a shorter punishment time for the current room with the user's token. The
 * reply goes to CutShortPunishCallback, which receives this listener and through it the callback,
 * dialog and context.
 */
package com.renranex.roar.utils

import android.content.Context
import android.view.View
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.ui.dialog.CommandDialog
import unnamed.ParamFunction

class ShortPunishClickListener
/**
 * 构造方法
 * @param dialog  CommandDialog弹框
 * @param context 上下文
 */
internal constructor(
    val callback: (Boolean) -> Unit,
    val dialog: CommandDialog,
    val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        LiveRoomRepository.shortPunishTime(RoomStateHolder.currRoomID, UserHelper.accessToken)
            .enqueue(CutShortPunishCallback(this))
    }
}
