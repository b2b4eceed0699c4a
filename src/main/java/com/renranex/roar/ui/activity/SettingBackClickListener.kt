/*
 * Back button handler that finishes SettingActivity.
 */
package com.renranex.roar.ui.activity

import android.view.View

class SettingBackClickListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
