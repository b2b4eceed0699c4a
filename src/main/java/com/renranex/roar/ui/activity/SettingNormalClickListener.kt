/*
 * Click handler that opens NormalSettingActivity from SettingActivity through its class-based
 * startActivity.
 */
package com.renranex.roar.ui.activity

import android.view.View

class SettingNormalClickListener(val activity: SettingActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.startActivity(NormalSettingActivity::class.java)
    }
}
