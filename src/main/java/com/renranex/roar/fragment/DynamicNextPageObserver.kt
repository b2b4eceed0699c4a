/*
 * Appends a later page of dynamic-feed results to the fragment's adapter, then sets the load-more
 * state.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.entity.DynamicListResult

internal class DynamicNextPageObserver(private val fragment: CurrentDynamicFragment) : Observer<DynamicListResult> {

    override fun onChanged(mDynamicListResult: DynamicListResult) {
        val items = mDynamicListResult.items
        fragment.listAdapter?.addData(items ?: emptyList<DynamicData>())
        // The rows are added before the state is set. A totalPage of 0, or a page that reaches
        // totalPage, ends loading.
        if (mDynamicListResult.page < mDynamicListResult.totalPage && mDynamicListResult.totalPage != 0) {
            fragment.listAdapter?.loadMoreComplete()
        } else {
            fragment.listAdapter?.loadMoreEnd()
        }
    }
}
