/*
 * Copies each list emitted for the blacklist into the activity's userList and its adapter, passing
 * null through unchanged.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.UserIMExtraInfo

internal class BlackListObserver<T>(private val activity: BlackListManagerActivity) : Observer<List<UserIMExtraInfo>> {
    override fun onChanged(t: List<UserIMExtraInfo>?) {
        activity.userList = t
        activity.mAdater.setNewData(t)
    }

}
