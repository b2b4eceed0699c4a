/*
 * Opens the trend detail page, tagged "通知", when the observed flag turns false, passing the
 * activity's trend id and adding its comment id as the "commentId" extra.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import androidx.lifecycle.Observer

class DynamicDetailEnterObserver<T>(private val dynamicInfoActivity: DynamicInfoListActivity) :
    Observer<Boolean>
{
	override fun onChanged(it: Boolean?)
	{
		if (it == false)
		{
			TrendDetailActivity.enterDynamicDetail(dynamicInfoActivity,
												   "通知",
												   dynamicInfoActivity.extraTrendId) { it: Intent ->
				it.putExtra("commentId", dynamicInfoActivity.extraCommentId)
			}
		}
	}
}
