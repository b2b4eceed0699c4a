package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.RoomMarkDialog
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel

internal class RoomSettingMarkClickListener(
    private val activity : RoomSettingActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        RoomMarkDialog(activity).showDialog(RoomSettingViewModel.RoomSettingType.TAG){

            // The dialog callback reloads the room info, so the screen shows the newly chosen tag.
            activity.viewModel.loadRoomInfo()
        }

    }
}
