/*
 * Appends each emitted page of trends to the activity's adapter, then tells the load-more footer
 * whether more pages remain.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.TrendListResult

/**
 * 我的动态
 */
internal class TrendListObserver<T>(private val activity: MyDynamicListActivity) : Observer<TrendListResult> {
    override fun onChanged(result: TrendListResult) {
        activity.mTrendsAdapter?.addData(result?.items ?: ArrayList())
        // Page 2 of 5 keeps loading enabled; page 5 of 5, or a totalPage of 0, ends it.
        if (result.page < result.totalPage && result.totalPage != 0) {
            activity.mTrendsAdapter?.loadMoreComplete()
        } else {
            activity.mTrendsAdapter?.loadMoreEnd()
        }

    }
}
