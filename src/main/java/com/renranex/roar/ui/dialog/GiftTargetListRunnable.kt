/*
 * Runnable that, when run, hands the stored user list to the dialog's selectUserV picker view,
 * together with the dialog's hasTargetUser flag and selectedUser as they are at that moment.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.R
import com.renranex.roar.widget.RoomSelectTargetUserView

/**
 * Description:  设置礼物目标用户列表
 *
 */
internal class GiftTargetListRunnable(private val dialog: GiftDialog, private val list: List<SimpleUserResult>) : Runnable {
    override fun run() {
        dialog.findViewById<RoomSelectTargetUserView>(R.id.selectUserV).setGiftTargetList(list, dialog.hasTargetUser, dialog.selectedUser)
    }
}
