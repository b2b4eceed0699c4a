/*
 * Replaces the fans list with a fresh result, then ends or completes load-more depending on the
 * page size.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FriendData

internal class FansDataObserver(val fragment: FansFragment) : Observer<List<FriendData>> {
    override fun onChanged(friendDataResults: List<FriendData>?) {
        if (friendDataResults != null) {
            this.fragment.mAdater.setNewData(friendDataResults)
            // With a size of 20, a 12-item result calls loadMoreEnd(true), while a 20-item result
            // calls loadMoreComplete() so more can be requested.
            if (friendDataResults.size < this.fragment.viewModel.size) {
                fragment.mAdater.loadMoreEnd(true)
            } else {
                fragment.mAdater.loadMoreComplete()
            }
        }
    }
}
