/*
 * Handles taps on the follow-state view inside a followed-user row: when that user is a friend or
 * followed, it asks the activity to show the follow dialog with false and the user's id.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.FriendData
import com.draridex.hwpeiyuyin.R

class MyAttentionFollowClickListener(
	private val myAttentionActivity: MyAttentionDetailsActivity) : BaseQuickAdapter.OnItemChildClickListener
{
	override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)
	{
		if (view?.id == R.id.stateTv)
		{
			// Positions at or past the size of the activity's list are ignored.
			if (myAttentionActivity.mAdater.data.size > position)
			{
				// Putting the literal first means a null item or a null status matches neither
				// value.
				if ("FRIEND" == (myAttentionActivity.mAdater.data[position] as FriendData?)?.follow_status
					|| "FOLLOW" == (myAttentionActivity.mAdater.data[position] as FriendData?)?.follow_status)
				{
					// A null item or id is passed as 0.
					myAttentionActivity.showAddOrDeleteFollowDlg(false,
						(myAttentionActivity.mAdater.data[position] as FriendData?)?.id ?: 0)
				}
			}
		}
	}
}
