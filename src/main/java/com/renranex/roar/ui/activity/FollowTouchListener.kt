/*
 * Toggles following of the shown user on finger release, unfollowing when followIsChecked is set
 * and following otherwise.
 */
package com.renranex.roar.ui.activity

import android.view.MotionEvent
import android.view.View

internal class FollowTouchListener(private val activity: UserInfoSettingActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_UP) {
            if (activity.followIsChecked) {
                activity.cancelFollow()
            } else {
                activity.addFollow()
            }
        }
        // Returning true consumes every touch event, so the view's own click handling never runs.
        return true
    }
}
