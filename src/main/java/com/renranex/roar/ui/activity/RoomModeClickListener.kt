/*
 * Switches the room mode when the tapped checked text view is not yet checked: it becomes checked,
 * the default option is unchecked and the guest layout is shown.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.renranex.roar.R

/**
 * 切换房间模式
 */
internal class RoomModeClickListener(private val activity: ModifyRoomInfoActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val ctView = v as CheckedTextView
        // Tapping a view that is already checked does nothing, so repeated taps change nothing.
        if (!ctView.isChecked) {
            ctView.isChecked = true
            activity.findViewById<CheckedTextView>(R.id.idRadioDefalut)?.isChecked = false
            activity.findViewById<LinearLayout>(R.id.roomModeGuestLayout)?.visibility = View.VISIBLE
        }
    }
}
