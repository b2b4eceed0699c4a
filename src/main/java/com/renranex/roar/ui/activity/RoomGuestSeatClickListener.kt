/*
 * Makes the clicked CheckedTextView the chosen option. It checks the clicked view and unchecks
 * closeGuestSeat, so the two behave like a radio pair.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class RoomGuestSeatClickListener(private val activity: ModifyRoomInfoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The early return means a second click cannot uncheck the current choice.
        if ((view as CheckedTextView).isChecked) {
            return
        }
        view.isChecked = true
        activity.findViewById<CheckedTextView?>(R.id.closeGuestSeat)?.isChecked = false
    }

}
