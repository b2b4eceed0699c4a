/*
 * Appends each further page of trends to the fragment's adapter, then marks load-more as complete
 * or ended.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

import com.renranex.roar.entity.TrendListResult

class HomepageTrendsMoreObserver(private val fragment: HomepageTrendsFragment) : Observer<TrendListResult> {

    override fun onChanged(t: TrendListResult) {
        // Null items append nothing, but the load-more state below is still updated.
        fragment.mTrendsAdapter?.addData(t.items ?: emptyList())
        if (t.page < t.totalPage && t.totalPage != 0) {
            fragment.mTrendsAdapter?.loadMoreComplete()
        } else {
            fragment.mTrendsAdapter?.loadMoreEnd()
        }
    }
}
