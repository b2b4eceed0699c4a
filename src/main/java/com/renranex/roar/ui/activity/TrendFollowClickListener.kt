/*
 * On a follow tap in trend detail, follows the author of the bound item through the activity's
 * view model, then records the follow event with GrowingIO.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.TrendData
import com.renranex.roar.utils.AnalyticsEvents

class TrendFollowClickListener(
	private val holder: TrendDetailItemClickListener,
	private val data: Any) : View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		if (data is TrendData)
		{
			holder.activity.viewModel.addFollowUser(true, data.userId)
		}
		// The event is tracked even when the item is not TrendData and no follow is sent.
		AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_MomentsFollow)
	}
}
