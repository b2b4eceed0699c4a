/*
 * Loads a page of people into the adapter and decides whether more pages may exist.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.MeetingSayHiPersonListResult

internal class MyLikePersonListObserver(private val activity: MyLikePersionListActivity) : Observer<List<MeetingSayHiPersonListResult.Data>> {
    override fun onChanged(t: List<MeetingSayHiPersonListResult.Data>?) {

        activity.mAdater.setNewData(t)
        // A short page ends paging, so 12 items with a pageSize of 20 calls loadMoreEnd. A null
        // list throws here.
        if (t!!.size < activity.viewModel.pageSize) {
            activity.mAdater.loadMoreEnd(true)
        } else {
            activity.mAdater.loadMoreComplete()
        }

    }
}
