/*
 * Appends each loaded page of fans to the adapter and tells the adapter whether more pages remain;
 * a null list is ignored.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FriendData

internal class FansListObserver(private val activity: MyFansDetailsActivity) :
    Observer<List<FriendData>> {

    override fun onChanged(data: List<FriendData>?) {
        data?.apply {
            activity.mAdater.addData(this)
            // A page shorter than viewModel.size counts as the last: with size 20 and 7 items
            // loading ends, while 20 items keep load-more on.
            if (size < activity.viewModel.size) {
                activity.mAdater.loadMoreEnd(true)
            } else {
                activity.mAdater.loadMoreComplete()
            }
        }
    }
}
