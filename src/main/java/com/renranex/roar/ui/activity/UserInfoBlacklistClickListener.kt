/*
 * Passes each click to the activity's doPutInOrOutBlack method.
 */
package com.renranex.roar.ui.activity

import android.view.View

class UserInfoBlacklistClickListener(private val activity:UserInfoSettingActivity):View.OnClickListener {

    override fun onClick(v: View?) {
        activity.doPutInOrOutBlack()
    }
}
