/*
 * Opens the room owner's page when an owner id is known, then always dismisses the room card,
 * allowing dismissal even after state is saved.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.view.View

import com.renranex.roar.utils.UserHelper

/**
 * 房主主页点击监听器
 */
class OwnerPageClickListener(private val dialog: RoomInfoCardDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.roomInfo?.owner?.id != null) {
            UserHelper.enterUserPageFromLive(dialog.context as Activity, dialog.roomInfo?.owner?.id, "房间_房主")
        }
        dialog.dismissAllowingStateLoss()
    }
}
