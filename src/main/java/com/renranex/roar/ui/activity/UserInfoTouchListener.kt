/*
 * Opens the confirm dialog when a touch ends; returning true consumes every touch event, so the
 * view's own click handling never runs.
 */
package com.renranex.roar.ui.activity

import android.view.MotionEvent
import android.view.View

internal class UserInfoTouchListener(private val activity: UserInfoSettingActivity) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            activity.popConfirmDlg()
        }
        return true
    }
}
