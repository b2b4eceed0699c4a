/*
 * Handles the first page or a refresh of the family square list. It stops the pull-to-refresh
 * spinner, refreshes the header, numbers the items, replaces the adapter data and sets the
 * load-more state. Items not pinned at the top are numbered from 1 in list order, and top items
 * get -1, so [top, a, b] becomes -1, 1, 2.
 */
package com.renranex.roar.ui.activity.family

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.renranex.roar.R
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyInfoEntity

import kotlin.collections.emptyList

internal class FamilyListFirstLoadObserver<T>(private val activity:FamilySquareActivity):Observer<BaseListResult<FamilyInfoEntity>>{
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: BaseListResult<FamilyInfoEntity>?) {
        activity.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false
        activity.setHeaderData()
        t?.let { data ->
            var index = 1
            data.items?.forEachIndexed { _, any ->
                val m = any as FamilyInfoEntity
                if(!m.isTop){
                    m.index = index++
                }else{
                    m.index = -1
                }
            }
            activity.mAdapter?.setNewData(data.items?: emptyList())
            if(data.page < data.totalPage && data.totalPage != 0){
                activity.mAdapter?.loadMoreComplete()
            }else{
                // A lone first page with fewer than 10 items ends loading with true; any other
                // last page ends with the default call.
                if(data.page == 1 && (data.items?.size?:0) < 10){
                    activity.mAdapter?.loadMoreEnd(true)
                }else {
                    activity.mAdapter?.loadMoreEnd()
                }
            }
        }
    }
}
