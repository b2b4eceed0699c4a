/*
 * Appends a loaded page of friends to the follow list. A page shorter than viewModel.size ends
 * load-more, while a full page allows another load. Null data is ignored.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FriendData

/**loadData*/
class FollowLoadObserver(private val fragment: FollowFragment) : Observer<List<FriendData>> {

    override fun onChanged(data: List<FriendData>?) {
        if (data != null) {
            fragment.mAdater.addData(data)
            if (data!!.size < fragment.viewModel.size) {
                fragment.mAdater.loadMoreEnd(true)
            } else {
                fragment.mAdater.loadMoreComplete()
            }
        }
    }
}
