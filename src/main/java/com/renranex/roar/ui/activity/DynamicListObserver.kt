/*
 * Replaces the adapter's data with the first page of dynamic items, then sets the load-more state
 * by the same page rule as the append observer.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.DynamicInteractListResult

class DynamicListObserver(private val activity: DynamicInfoListActivity): Observer<DynamicInteractListResult> { // 首次加载列表数据
    override fun onChanged(it: DynamicInteractListResult) {
        activity.adapter?.setNewData(it.dynamicList)
        // Page 1 of 1 calls loadMoreEnd at once; with a null adapter, all three adapter calls are
        // skipped.
        if (it.page < it.totalPage && it.totalPage != 0) {
            activity.adapter?.loadMoreComplete()
        } else {
            activity.adapter?.loadMoreEnd()
        }
    }
}
