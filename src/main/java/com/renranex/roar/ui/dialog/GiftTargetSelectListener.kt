/*
 * Stores the user picked in the selector as the gift recipient and leaves all-mic mode. It clears
 * the shared flag, refreshes the interaction menu and updates the all-mic count with the now-false
 * flag.
 */
package com.renranex.roar.ui.dialog

import android.widget.LinearLayout
import com.renranex.roar.R
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.widget.RoomHudongNestedGiftPage
import com.renranex.roar.widget.RoomSelectTargetUserView

class GiftTargetSelectListener(private val dialog: GiftDialog) : RoomSelectTargetUserView.OnTargetUserSelectListener {
    override fun onTargetSelect(to: SimpleUserResult) {
        dialog.selectedUser = to
        RoomStateHolder.isAllMicFlag = false
        dialog.findViewById<LinearLayout>(R.id.hudongPage)
            ?.findViewById<RoomHudongNestedGiftPage>(com.draridex.hwpeiyuyin.R.id.roomHudongNestedGiftPage)
            ?.refreshMenuListViews()
        dialog.setAllMicNum(RoomStateHolder.isAllMicFlag)
    }
}
