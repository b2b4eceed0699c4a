/*
 * Replaces the follow list with a refreshed first page. For example, with viewModel.size 20, 12
 * items end load-more while 20 allow further loading. Null data leaves the list unchanged.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FriendData

class FollowRefreshObserver(private val fragment: FollowFragment) : Observer<List<FriendData>> {

    override fun onChanged(data: List<FriendData>?) {
        if (data != null) {
            fragment.mAdater.setNewData(data)
            if (data.size < fragment.viewModel.size) {
                fragment.mAdater.loadMoreEnd(true)
            } else {
                fragment.mAdater.loadMoreComplete()
            }

        }
    }
}
