/*
 * Replaces the mic list screen's user list with each non-null list emitted and hands it to the
 * adapter, so the rows show exactly the latest list.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.OnlineUserInfo

class TakeUpMicListObserver<T>(private val takeUpMicActivity: TakeUpMicListManagerActivity) : Observer<List<OnlineUserInfo>>
{
	override fun onChanged(list: List<OnlineUserInfo>?)
	{
		// A null emission keeps the current rows.
		if (list != null)
		{
			takeUpMicActivity.userList.clear()
			takeUpMicActivity.userList.addAll(list)
			takeUpMicActivity.adapterLazy.setNewData(takeUpMicActivity.userList)
			takeUpMicActivity.adapterLazy.notifyDataSetChanged()
		}
	}
}
