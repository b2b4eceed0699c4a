/*
 * Click listener for the open-guest-seat option: it checks the tapped item and unchecks
 * closeGuestSeat, but only when the item was unchecked, so tapping a checked item changes nothing.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

/**
 * Description:  选中当前项并取消"关闭嘉宾位"的选中
 *
 */
internal class OpenGuestSeatClickListener(private val guestSeatDialog: RoomPatternDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The clicked view must be a CheckedTextView; any other view type, or a null view, makes
        // this cast throw.
        val tv = v as CheckedTextView
        if (!tv.isChecked) {
            tv.isChecked = true
            guestSeatDialog.findViewById<CheckedTextView>(R.id.closeGuestSeat)?.isChecked = false
        }
    }
}
