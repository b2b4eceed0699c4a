/*
 * Appends a further page of the family square list. It continues the ranking numbers from the last
 * item already shown, then sets the load-more state from page and totalPage as on the first load.
 */
package com.renranex.roar.ui.activity.family

import androidx.lifecycle.Observer

import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.FamilyInfoEntity

import kotlin.collections.emptyList

internal class FamilyListLoadMoreObserver<T>(private val activity:FamilySquareActivity):Observer<BaseListResult<FamilyInfoEntity>>{
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: BaseListResult<FamilyInfoEntity>?) {
        var lastItem:FamilyInfoEntity? = null
        val l = activity.mAdapter?.getData()
        if(l != null) {
            lastItem = l[(activity.mAdapter?.data?.size ?: 1) - 1] as FamilyInfoEntity?
        }
        // If the last shown item is pinned at the top, numbering restarts at 1. Otherwise it
        // follows on: a last index of 20 makes the new non-top items 21, 22 and so on, while top
        // items get -1.
        var index = if (lastItem != null && lastItem.isTop) {
            1
        }else{
            (lastItem?.index ?: 1) + 1
        }
        t!!.items?.forEachIndexed { _, any ->
            val m = any as FamilyInfoEntity
            if(!m.isTop){
                m.index = index++
            }else{
                m.index = -1
            }
        }
        activity.mAdapter?.addData(t.items?: emptyList())
        if(t.page < t.totalPage && t.totalPage != 0){
            activity.mAdapter?.loadMoreComplete()
        }else{
            activity.mAdapter?.loadMoreEnd()
        }
    }
}
