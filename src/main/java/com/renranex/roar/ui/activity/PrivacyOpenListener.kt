/*
 * Click handler that opens PrivacyActivity through SettingActivity's class-based startActivity.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class PrivacyOpenListener(private val activity: SettingActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(PrivacyActivity::class.java)
    }
}
