/*
 * Reacts to the real-name check result. A screen opened from a web page returns to it on success
 * and closes otherwise. Any other screen, on success, shows a toast and either creates a room when
 * opened from main or requests user info with a FinishOnUserInfoListener.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import org.json.JSONObject

class VerifyIdResultObserver<T>(
	internal val verifyActivity: VerifyIDWithNoActivity) : Observer<Boolean>
{
	override fun onChanged(isSuccess: Boolean?)
	{
		if (verifyActivity.fromWebPage)
		{
			if (isSuccess == true)
			{
				verifyActivity.goWebPage()
			}
			else
			{
				verifyActivity.finish()
			}
		}
		else if (isSuccess == true)
		{
			ToastUtils.showToast("实名验证成功！")
			if (verifyActivity.fromMain)
			{
				verifyActivity.viewModel.createRoom()
			}
			else
			{
				UserHelper.requestUserInfo(FinishOnUserInfoListener(this))
			}
			// For ad users, the pass event is tracked with its RealNameSource, and observers of
			// ISSUE_IS_VERIFY_ID_SUCCESS are notified.
			if (verifyActivity.adUser)
			{
				val json = JSONObject()
				json.put("RealNameSource", AnalyticsEvents.getRealNameSource())
				AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_RealNamePop_Pass, json)
				ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_IS_VERIFY_ID_SUCCESS)
			}
		}
	}
}
