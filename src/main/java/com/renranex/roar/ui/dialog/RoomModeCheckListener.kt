/*
 * Makes the clicked CheckedTextView the selected room mode, unchecking idRaidoDianTai and hiding
 * the guest layout; clicking an option that is already checked does nothing.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout

import com.renranex.roar.R

internal class RoomModeCheckListener(
    private val owner: RoomPatternDialog
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // A null view, or any view that is not a CheckedTextView, makes this cast throw.
        val checkedTextView = p0 as CheckedTextView
        if (!checkedTextView.isChecked) {
            checkedTextView.isChecked = true
            owner.findViewById<CheckedTextView>(R.id.idRaidoDianTai)?.isChecked = false
            owner.findViewById<LinearLayout>(R.id.roomModeGuestLayout)?.visibility = View.GONE
        }
    }
}
