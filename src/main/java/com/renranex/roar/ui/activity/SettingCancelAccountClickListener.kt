/*
 * Opens the account-cancellation check screen when tapped, after logging the click with GrowingIO;
 * the settings screen is not finished.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class SettingCancelAccountClickListener(private val settingActivity: SettingActivity) :
    View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		settingActivity.startActivity(CancelAccountCheckActivity::class.java)
	}

}
