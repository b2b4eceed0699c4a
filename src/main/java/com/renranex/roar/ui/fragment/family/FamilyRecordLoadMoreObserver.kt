/*
 * Appends the next page of family records to the fragment's adapter and marks the load-more state.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyRecordBean

class FamilyRecordLoadMoreObserver(private val fragment: FamilyRecordFragment) : Observer<BaseListResult<FamilyRecordBean>> {

    override fun onChanged(data: BaseListResult<FamilyRecordBean>) {
        fragment.adapter?.addData(data.items ?: listOf())
        // A totalPage of 0 counts as the last page; page 2 of 3 completes, page 3 of 3 ends.
        if (data.page < data.totalPage && data.totalPage != 0) {
            fragment.adapter?.loadMoreComplete()
        } else {
            fragment.adapter?.loadMoreEnd()
        }
    }

}
