package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FriendData

internal class MyFansListObserver<T>(private val activity: MyFansDetailsActivity) : Observer<List<FriendData>> {
    override fun onChanged(t: List<FriendData>?) {
        if (t != null) {
            // setNewData replaces the list rather than appending to it.
            activity.mAdater.setNewData(t)
            // A page shorter than size ends loading, while a full page allows more.
            if (t.size < activity.viewModel.size) {
                activity.mAdater.loadMoreEnd(true)
            } else {
                activity.mAdater.loadMoreComplete()
            }
        }
    }
}
