/*
 * Click handler that opens the room settings dialog in title mode; the callback given to
 * showDialog reloads room info through the activity's view model.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.ui.dialog.RoomSettingDialog
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel

internal class RoomSettingTitleClickListener(private val activity: RoomSettingActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {

        val dg = RoomSettingDialog(activity)
        dg.showDialog(RoomSettingViewModel.RoomSettingType.TITLE){
            activity.viewModel.loadRoomInfo()
        }
    }
}
