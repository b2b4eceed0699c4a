/*
 * Handles a tap on a followed-user row according to how the activity was opened: share mode shares
 * the current room with that user, and the common mode opens the user's page tagged "关注". Any
 * other enter type does nothing.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.FriendData
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper

class MyAttentionItemClickListener(private val myAttentionActivity: MyAttentionDetailsActivity) : BaseQuickAdapter.OnItemClickListener
{
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int)
	{
		val enterType = myAttentionActivity.enterType
		if (enterType == MyAttentionDetailsActivity.ENTER_TYPE_SHARE)
		{
			// The bounds are checked against the adapter passed in, but the item is read from the
			// activity's mAdater, so both must hold the same list.
			if (position >= 0 && position < adapter.data.size)
			{
				// The room shared is whichever one RoomStateHolder reports at tap time.
				val currRoomID = RoomStateHolder.getCurrRoomID()
				myAttentionActivity.shareRoom(currRoomID,
					(myAttentionActivity.mAdater.data[position] as FriendData?)?.nickname,
					(myAttentionActivity.mAdater.data[position] as FriendData?)?.id)
			}
		}
		else if (enterType == MyAttentionDetailsActivity.ENTER_TYPE_COMM)
		{
			if (position >= 0)
			{
				if (position < adapter.data.size)
				{
					UserHelper.enterUserPage(
						myAttentionActivity,
						(myAttentionActivity.mAdater.data[position] as FriendData?)?.id,
						"关注")
				}
			}
		}
	}
}
