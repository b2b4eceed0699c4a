/*
 * Appends a later page of gifts to the gift adapter, unlike GiftListObserver, which replaces the
 * data.
 */
package com.renranex.roar.ui.fragment.qzone

import androidx.lifecycle.Observer
import com.renranex.roar.result.GiftListResult

/**
 * 礼物分页数据设置
 */
internal class GiftPageObserver(private val fragment: MyQZoneAboutFragment) : Observer<GiftListResult> {
    override fun onChanged(result: GiftListResult) {
        fragment.giftListAdapter?.addData(result.giftList)
        // Page 2 of 3 leaves loading open, and page 3 of 3 ends it.
        if (result.page < result.totalPage && result.totalPage != 0) {
            fragment.giftListAdapter?.loadMoreComplete()
        } else {
            fragment.giftListAdapter?.loadMoreEnd()
        }
    }
}
