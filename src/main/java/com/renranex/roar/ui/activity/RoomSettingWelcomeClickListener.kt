/*
 * Opens the welcome message settings dialog on click. When the dialog calls back, it reloads the
 * room info so the screen shows current values.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.RoomSettingDialog
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel

/**
 * 欢迎语点击回调接受
 */
class RoomSettingWelcomeClickListener(private val activity: RoomSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RoomSettingDialog(activity).showDialog(RoomSettingViewModel.RoomSettingType.WELCOME_MESSAGE) {
            activity.viewModel.loadRoomInfo()
        }
    }
}
