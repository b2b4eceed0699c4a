/*
 * Appends each further ranking page to the rank adapter, then completes or ends loading based on
 * the paging fields.
 */
package com.renranex.roar.ui.fragment.family

import androidx.lifecycle.Observer
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyRankBean

internal class WeekRankLoadMoreObserver(private val fragment: FamilyWeekRankFragment) : Observer<BaseListResult<FamilyRankBean>> {

    override fun onChanged(result: BaseListResult<FamilyRankBean>?) {
        fragment.rankAdapter?.addData(result!!.items ?: listOf())

        // Loading stays open only while page is below a nonzero totalPage. For example, page 4 of
        // 5 continues, and page 5 of 5 ends.
        if (result!!.page < result.totalPage && result.totalPage != 0) {
            fragment.rankAdapter?.loadMoreComplete()
        } else {
            fragment.rankAdapter?.loadMoreEnd()
        }
    }
}
