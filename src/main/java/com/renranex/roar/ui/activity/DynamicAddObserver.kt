/*
 * Appends each further page of dynamic items to the activity's adapter, then tells the adapter
 * whether more pages remain.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.result.DynamicInteractListResult

class DynamicAddObserver(private val activity: DynamicInfoListActivity): Observer<DynamicInteractListResult> { // 添加列表
    override fun onChanged(it: DynamicInteractListResult) {
        activity.adapter?.addData(it.dynamicList)
        // More pages remain only when page is below a nonzero totalPage; e.g. page 2 of 5 keeps
        // loading, while page 5 of 5 or totalPage 0 ends it.
        if (it.page < it.totalPage && it.totalPage != 0) {
            activity.adapter?.loadMoreComplete()
        } else {
            activity.adapter?.loadMoreEnd()
        }
    }

}
