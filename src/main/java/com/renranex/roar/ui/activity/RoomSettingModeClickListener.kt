/*
 * Each click creates a new RoomPatternDialog of type MODE; when the dialog calls back, the
 * activity's view model reloads the room info.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.RoomPatternDialog
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel

internal class RoomSettingModeClickListener(val activity: RoomSettingActivity) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        val roomPatternDialog = RoomPatternDialog(activity)
        roomPatternDialog.showDialog(RoomSettingViewModel.RoomSettingType.MODE) {
            activity.viewModel.loadRoomInfo()
        }
    }
}
