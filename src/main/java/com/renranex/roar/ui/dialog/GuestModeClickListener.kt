/*
 * Puts the room-pattern dialog into guest mode when its checked view is tapped while unchecked. It
 * checks that view, unchecks the default option and shows the guest settings layout. Tapping an
 * already checked view changes nothing.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.renranex.roar.R

internal class GuestModeClickListener(private val dialog: RoomPatternDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!(v as CheckedTextView).isChecked) {
            v.run {
                isChecked = true
                dialog.findViewById<CheckedTextView>(R.id.idRadioDefalut)
                        ?.run { this.isChecked = false }
                dialog.findViewById<LinearLayout>(R.id.roomModeGuestLayout)
                        ?.run { visibility = View.VISIBLE }
            }
        }
    }
}
