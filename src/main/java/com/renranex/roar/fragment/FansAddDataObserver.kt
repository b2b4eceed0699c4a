/*
 * Appends a loaded page of friends to the fans adapter and then sets the load-more state by the
 * same size rule FansDataObserver uses.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FriendData

internal class FansAddDataObserver(val fragment: FansFragment) : Observer<List<FriendData>> {
    override fun onChanged(friendDataResults: List<FriendData>?) {
        // A null result leaves both the list and the load-more state untouched.
        if (friendDataResults != null) {
            this.fragment.mAdater.addData(friendDataResults)
            if (friendDataResults.size < this.fragment.viewModel.size) {
                fragment.mAdater.loadMoreEnd(true)
            } else {
                fragment.mAdater.loadMoreComplete()
            }
        }
    }
}
