/*
 * Click handler for a RoomPatternDialog. It checks the clicked CheckedTextView and clears
 * openGuestSeat, and clicking a view that is already checked changes nothing.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class GuestSeatCheckListener(private val host: RoomPatternDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The listener must be set only on CheckedTextView views, or this cast fails.
        val ct = v as CheckedTextView
        if (!ct.isChecked) {
            ct.isChecked = true
            host.findViewById<CheckedTextView>(R.id.openGuestSeat)?.isChecked = false
        }
    }
}
