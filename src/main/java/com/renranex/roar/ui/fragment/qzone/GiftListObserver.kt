/*
 * Applies the first page of gifts to the fragment's gift adapter, replacing its data, and then
 * sets the load-more state from the page counters.
 */
package com.renranex.roar.ui.fragment.qzone

import android.view.View
import androidx.lifecycle.Observer
import com.renranex.roar.result.GiftListResult
import com.draridex.hwpeiyuyin.R

/**
 * 设置礼物列表信息
 */
internal class GiftListObserver(private val fragment: MyQZoneAboutFragment) : Observer<GiftListResult> {
    override fun onChanged(result: GiftListResult) {
        // An empty list gets the empty gift-wall layout as its empty view.
        if (result.giftList.size == 0) {
            fragment.giftListAdapter?.setEmptyView(View.inflate(fragment.context, R.layout.empty_gift_wall, null))
        }
        fragment.giftListAdapter?.setNewData(result.giftList)
        // Loading stays open only while page is below totalPage; e.g. page 1 of 3 completes, but
        // page 3 of 3 or totalPage 0 ends it.
        if (result.page < result.totalPage && result.totalPage != 0) {
            fragment.giftListAdapter?.loadMoreComplete()
        } else {
            fragment.giftListAdapter?.loadMoreEnd()
        }
    }
}
