/*
 * Applies a freshly loaded first page of family members: stops the refresh spinner, replaces the
 * adapter data, and sets the load-more state from the paging fields.
 */
package com.renranex.roar.ui.activity.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyMemberEntity

class FamilyMemberListObserver(val activity: FamilyMemberListActivity) : Observer<BaseListResult<FamilyMemberEntity>> {
    override fun onChanged(result: BaseListResult<FamilyMemberEntity>?) {
        activity.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false
        result?.let { r ->
            if(r.items.isNullOrEmpty()){
                activity.memberAdapter?.emptyView = activity.emptyView
            }
            activity.memberAdapter?.setNewData(r.items ?: emptyList())
            // More pages remain only while page is below totalPage, and a totalPage of 0 always
            // counts as no more.
            if(r.page < r.totalPage&&r.totalPage!=0){
                activity.memberAdapter?.loadMoreComplete()
            }else{
                // For example, page 1 with 4 members calls loadMoreEnd(true) to hide the end
                // footer; a full or later last page shows it.
                if(r.page==1&&(r.items?.size ?: 0)<10){
                    activity.memberAdapter?.loadMoreEnd(true)
                }else{
                    activity.memberAdapter?.loadMoreEnd()
                }

            }
        }?:run {
            // A null result also shows the empty view but keeps the existing member rows.
            activity.memberAdapter?.emptyView = activity.emptyView
        }
    }
}
