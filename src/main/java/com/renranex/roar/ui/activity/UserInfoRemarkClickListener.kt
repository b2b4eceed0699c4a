/*
 * Forwards each click to UserInfoSettingActivity.setRemarkName and does nothing else.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class UserInfoRemarkClickListener(
        private val activity: UserInfoSettingActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.apply {
            setRemarkName()
        }
    }
}
