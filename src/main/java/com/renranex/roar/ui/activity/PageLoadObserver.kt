/*
 * Appends each loaded page to the activity's adapter and decides whether more pages can load.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.MeetingSayHiPersonListResult

class PageLoadObserver(private val activity: MyLikePersionListActivity) : Observer<List<MeetingSayHiPersonListResult.Data>> {
    override fun onChanged(datas: List<MeetingSayHiPersonListResult.Data>?) {
        activity.mAdater.addData(datas!!)
        // A page shorter than pageSize ends paging. With a pageSize of 20, 7 items call
        // loadMoreEnd(true), while exactly 20 items call loadMoreComplete, so the next load is
        // still allowed.
        if (datas.size < activity.viewModel.pageSize) {
            //表示已经加载全部
            activity.mAdater.loadMoreEnd(true)
        } else {
            activity.mAdater.loadMoreComplete()
        }
    }
}
