/*
 * Forwards each click to UserInfoSettingActivity.clearMessageDialog and does nothing else.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class UserInfoClearMessageListener(
        private val activity: UserInfoSettingActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.apply {
            clearMessageDialog()
        }
    }
}
