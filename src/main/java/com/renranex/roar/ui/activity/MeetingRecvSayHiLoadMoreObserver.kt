package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.MeetingSayHiPersonListResult

internal class MeetingRecvSayHiLoadMoreObserver(
        private val activity: MeetingRecvSayHiUserListActivity
) : Observer<List<MeetingSayHiPersonListResult.Data>> {

    override fun onChanged(list: List<MeetingSayHiPersonListResult.Data>) {
        activity.mAdater.addData(list)
        // A page shorter than pageSize is the last, so loading more ends; a full page allows
        // another request.
        if (list.size < activity.viewModel.pageSize) {
            activity.mAdater.loadMoreEnd(true)
        } else {
            activity.mAdater.loadMoreComplete()
        }
    }
}
