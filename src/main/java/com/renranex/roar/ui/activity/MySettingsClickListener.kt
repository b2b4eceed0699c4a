/*
 * Opens the settings screen from the activity when the attached view is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

class MySettingsClickListener constructor(private val activity: MyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(SettingActivity::class.java)
    }
}
