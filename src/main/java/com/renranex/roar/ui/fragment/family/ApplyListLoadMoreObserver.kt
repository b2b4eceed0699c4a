/*
 * Appends each further page of applications to the fragment's adapter, then tells the adapter
 * whether loading may continue.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyApplyItemBean

internal class ApplyListLoadMoreObserver(private val fragment: FamilyApplyListFragment) : Observer<BaseListResult<FamilyApplyItemBean>> {

    override fun onChanged(result: BaseListResult<FamilyApplyItemBean>?) {
        fragment.adapter?.addData(result!!.items ?: listOf())

        // Loading stays open only while page is below a nonzero totalPage. For example, page 2 of
        // 3 completes and keeps the footer, while page 3 of 3, or a totalPage of 0, ends loading.
        if (result!!.page < result.totalPage && result.totalPage != 0) {
            fragment.adapter?.loadMoreComplete()
        } else {
            fragment.adapter?.loadMoreEnd()
        }
    }
}
