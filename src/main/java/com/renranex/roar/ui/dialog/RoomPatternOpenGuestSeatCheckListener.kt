package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

/**
 * "Open the guest seats": checks this choice and unchecks "close the guest seats".
 */
class RoomPatternOpenGuestSeatCheckListener(private val host: RoomPatternDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ct = v as CheckedTextView
        if (!ct.isChecked) {
            ct.isChecked = true
            host.findViewById<CheckedTextView>(R.id.closeGuestSeat)?.isChecked = false
        }
    }
}
