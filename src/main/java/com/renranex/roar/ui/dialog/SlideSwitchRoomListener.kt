/*
 * On click, reads the checked state of the room-switch toggle and sends it to the dialog under the
 * SLIDE_SWITCH_ROOM key.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch

import com.renranex.roar.R

/**
 * 语音房下滑切换房间开关
 */
class SlideSwitchRoomListener(private val dialog: DynamicInteractDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val slideSwitchRoom = dialog.findViewById<Switch>(R.id.slideSwitchV)
        dialog.notfSwitch("SLIDE_SWITCH_ROOM", slideSwitchRoom.isChecked)
    }
}
