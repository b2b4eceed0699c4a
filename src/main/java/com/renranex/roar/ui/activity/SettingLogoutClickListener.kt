/*
 * Logs the user out from settings: it stops the lottery countdown, logs out through UserHelper,
 * clears the guide-waiting state, then opens the register screen and finishes settings.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.GuideWaitingManager
import com.renranex.roar.utils.UserHelper

class SettingLogoutClickListener(private val settingActivity: SettingActivity) : View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		LotteryCountdown.onDestroy()
		UserHelper.logout(true)
		GuideWaitingManager.clear()
		val intent = Intent(settingActivity, RegisterNewActivity::class.java)
		// Tells the register screen it was not opened from launch.
		intent.putExtra(RegisterNewActivity.INTENT_FROM_LAUNCH, false)
		settingActivity.startActivity(intent)
		settingActivity.finish()
	}
}
