/*
 * Opens the room setting dialog in notice mode. It passes a callback that reloads the room info
 * through the activity's view model.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.RoomSettingDialog
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel

class RoomNoticeClickListener constructor(private val activity: RoomSettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        RoomSettingDialog(activity).showDialog(RoomSettingViewModel.RoomSettingType.NOTICE) {
            activity.viewModel.loadRoomInfo()
        }

    }
}
