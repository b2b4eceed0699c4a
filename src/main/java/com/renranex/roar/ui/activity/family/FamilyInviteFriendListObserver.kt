/*
 * Applies a freshly loaded first page of invitable friends: stops the refresh spinner, replaces
 * the adapter data, and sets the load-more state from the paging fields.
 */
package com.renranex.roar.ui.activity.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyInviteFriendItem

class FamilyInviteFriendListObserver(val activity: FamilyInviteFriendListActivity) : Observer<BaseListResult<FamilyInviteFriendItem>> {
    override fun onChanged(result: BaseListResult<FamilyInviteFriendItem>?) {
        activity.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false
        result?.let { r ->
            if(r.items.isNullOrEmpty()){
                activity.adapter?.emptyView = activity.emptyView
            }
            activity.adapter?.setNewData(r.items ?: emptyList())
            // More pages remain only while page is below totalPage, and a totalPage of 0 always
            // counts as no more.
            if(r.page < r.totalPage&&r.totalPage!=0){
                activity.adapter?.loadMoreComplete()
            }else{
                // A single short first page, for example 7 items on page 1, calls
                // loadMoreEnd(true) to hide the end footer; otherwise the footer is shown.
                if(r.page==1&&(r.items?.size ?: 0)<10){
                    activity.adapter?.loadMoreEnd(true)
                }else{
                    activity.adapter?.loadMoreEnd()
                }

            }
        }?:run {
            // A null result also shows the empty view but leaves the current data untouched.
            activity.adapter?.emptyView = activity.emptyView
        }
    }
}
