/*
 * On click, passes the openRoomSwitchV switch's checked state to the view model under the
 * FOLLOW_ROOM_LIVE key.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch
import com.renranex.roar.R

class MsgNotifyRoomSwitchListener (private val activity:MsgNotifyActivity):View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.notfSwitch("FOLLOW_ROOM_LIVE", activity.findViewById<Switch>(R.id.openRoomSwitchV).isChecked)
    }
}
