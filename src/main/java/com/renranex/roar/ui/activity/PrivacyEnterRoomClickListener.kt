/*
 * Reads the hiddenEnterRoom switch when the view is tapped and hands its checked state to the view
 * model's shadow enter-room setting, after logging the click with GrowingIO.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class PrivacyEnterRoomClickListener(private val privacyActivity: PrivacyActivity) :
	View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		privacyActivity.viewModel
			.nobilitySwitchShadowEnterRoom(privacyActivity.findViewById<Switch>(R.id.hiddenEnterRoom).isChecked)
	}
}
