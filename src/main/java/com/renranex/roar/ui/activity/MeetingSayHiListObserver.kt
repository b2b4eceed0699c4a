/*
 * Shows each say-hi list on the activity's adapter and then sets the load-more state.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.MeetingSayHiPersonListResult

internal class MeetingSayHiListObserver(private val activity: MeetingRecvSayHiUserListActivity) :
    Observer<List<MeetingSayHiPersonListResult.Data>> {

    override fun onChanged(data: List<MeetingSayHiPersonListResult.Data>) {
        data?.apply {
            // setNewData replaces the adapter's contents rather than appending the list.
            activity.mAdater.setNewData(data)
            // Fewer items than viewModel.pageSize means no more pages: a page size of 20 with 12
            // items ends loading.
            if (data.size < activity.viewModel.pageSize) {
                activity.mAdater.loadMoreEnd(true)
            } else {
                activity.mAdater.loadMoreComplete()
            }
        }
    }
}
