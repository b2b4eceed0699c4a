/*
 * Closes the dynamic info list when its back control is tapped, after reporting the click to the
 * GrowingIO agent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class DynamicInfoBackClickListener(private val dynamicInfoActivity: DynamicInfoListActivity) :
	View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		dynamicInfoActivity.finish()
	}
}
