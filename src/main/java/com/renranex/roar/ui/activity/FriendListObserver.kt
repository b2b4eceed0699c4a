/*
 * Appends each observed friend page to the activity's adapter, then tells the adapter whether more
 * pages can follow; a null emission is ignored.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FriendData

internal class FriendListObserver(private val activity: MyAttentionDetailsActivity) : Observer<List<FriendData>> {

    override fun onChanged(list: List<FriendData>?) {
        list?.let {
            activity.mAdater.addData(it)
            // A page shorter than viewModel.size counts as the last page: with size 20, 7 items
            // ends paging, but 20 items keeps it open.
            if (list.size < activity.viewModel.size) {
                activity.mAdater.loadMoreEnd(true)
            } else {
                activity.mAdater.loadMoreComplete()
            }
        }
    }
}
