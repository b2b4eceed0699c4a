/*
 * Replaces the friend list adapter's data with each list the observer receives, passing a null
 * list on unchanged.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.UserIMExtraInfo

class MyRongFriendObserver(private val activity: MyRongFriendListActivity) : Observer<List<UserIMExtraInfo>> {
    override fun onChanged(list: List<UserIMExtraInfo>?) {
        activity.mAdater.setNewData(list)
    }
}
