/*
 * Makes the clicked CheckedTextView the selected room mode, unchecking idRaidoDianTai and hiding
 * the guest layout.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.renranex.roar.R

/**房间模式，点击事件
 */
class RoomModeCheckClickListener internal constructor(private var activity: ModifyRoomInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clicked view must be a CheckedTextView; tapping an already checked option does
        // nothing, so a mode cannot be turned off by tapping it again.
        val radio = v as CheckedTextView
        if (!radio.isChecked) {
            radio.isChecked = true
            val idRaidoDianTai = activity.findViewById<CheckedTextView>(R.id.idRaidoDianTai)
            if (idRaidoDianTai != null) idRaidoDianTai.isChecked = false
            val roomModeGuestLayout = activity.findViewById<LinearLayout>(R.id.roomModeGuestLayout)
            if (roomModeGuestLayout != null) {
                roomModeGuestLayout.visibility = View.GONE
            }
        }
    }
}
