/*
 * Builds the room mode from the pattern dialog's checked options and submits it as a MODE
 * room-setting change.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel

internal class RoomModeClickListener(private val dialog: RoomPatternDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mode = LiveRoomInfoResult.ModeData()
        val defaultModeView = dialog.findViewById<CheckedTextView>(R.id.idRadioDefalut)
        // Default mode wins whenever its option is checked, and it always disables guest seats. A
        // missing view counts as unchecked.
        if (defaultModeView?.isChecked == true) {//默认模式
            mode.mode = "DEFAULT"
            mode.enable_guest = false
        } else {
            val closeGuestSeatView = dialog.findViewById<CheckedTextView>(R.id.closeGuestSeat)
            // Otherwise the mode is DIAN_TAI, with guest seats enabled unless closeGuestSeat is
            // checked, so a missing closeGuestSeat view leaves them enabled.
            if (closeGuestSeatView?.isChecked == true) {//电台模式-关闭嘉宾席
                mode.mode = "DIAN_TAI"
                mode.enable_guest = false
            } else {//电台模式-开启嘉宾席
                mode.mode = "DIAN_TAI"
                mode.enable_guest = true
            }
        }
        dialog.modifyRoomInfo(type = RoomSettingViewModel.RoomSettingType.MODE, modeData = mode)
    }
}
