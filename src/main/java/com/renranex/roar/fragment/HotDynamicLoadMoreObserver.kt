/*
 * Appends the next page of feed items to the fragment's adapter, treating null items as an empty
 * list, and then tells the adapter whether more pages remain.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.DynamicListResult

internal class HotDynamicLoadMoreObserver(
    private val fragment: HotDynamicFragment
) : Observer<DynamicListResult> {
    override fun onChanged(dynamicListResult: DynamicListResult) {
            fragment.dynamicListAdapter?.addData(dynamicListResult.items ?: listOf())
            // More pages remain only when page is below totalPage and totalPage is not 0. For
            // example, page 3 of 3, or a totalPage of 0, ends loading.
            if (dynamicListResult.page < dynamicListResult.totalPage && dynamicListResult.totalPage != 0) {
                fragment.dynamicListAdapter?.loadMoreComplete()
            } else {
                fragment.dynamicListAdapter?.loadMoreEnd()
            }
    }
}
