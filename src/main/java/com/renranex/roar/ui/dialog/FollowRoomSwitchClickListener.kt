/*
 * On click, passes the openRoomSwitchV switch's current checked state to the dialog's notfSwitch
 * under the FOLLOW_ROOM_LIVE key.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch

import com.renranex.roar.R

internal class FollowRoomSwitchClickListener(
        private val owner: DynamicInteractDialog
    ) : View.OnClickListener{
        override fun onClick(v: View?) {
            owner!!.notfSwitch("FOLLOW_ROOM_LIVE", owner!!.findViewById<Switch>(R.id.openRoomSwitchV).isChecked)
        }
    }
