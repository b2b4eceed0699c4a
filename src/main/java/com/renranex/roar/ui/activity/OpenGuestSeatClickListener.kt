/*
 * Click handler in the room-info editor that checks the clicked CheckedTextView and clears the
 * openGuestSeat view found on the activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class OpenGuestSeatClickListener(private val activity: ModifyRoomInfoActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val view = v as CheckedTextView
        // Only an unchecked view reacts, so tapping a view that is already checked leaves both
        // states as they are.
        if (!view.isChecked) {
            view.isChecked = true
            activity.findViewById<CheckedTextView>(R.id.openGuestSeat)?.isChecked = false
        }
    }
}
