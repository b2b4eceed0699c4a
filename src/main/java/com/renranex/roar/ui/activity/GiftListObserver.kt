/*
 * Loads a gift list page into the gift wall adapter, attaching an empty layout when the list has
 * no items, and tells the adapter whether more pages remain.
 */
package com.renranex.roar.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.renranex.roar.result.GiftListResult
import com.draridex.hwpeiyuyin.R

/**
 * ClassName: GiftListObserver
 * Description: 获取礼物列表
 */
internal class GiftListObserver<T>(private val activity: GiftWallActivity) :
    Observer<GiftListResult> {
    override fun onChanged(giftListResult: GiftListResult) {
        // The empty view is attached before setNewData, so an empty list shows it.
        if (giftListResult.giftList.size == 0) {
            val emptyView = View.inflate(activity, R.layout.empty_gift_wall_2, null)
            activity.mGiftListAdapter.setEmptyView(emptyView)
        }
        activity.mGiftListAdapter.setNewData(giftListResult.giftList)
        // For example, page 2 of 5 completes loading and paging continues, while page 5 of 5, or a
        // totalPage of 0, ends loading.
        if (giftListResult.page < giftListResult.totalPage && giftListResult.totalPage != 0) {
            activity.mGiftListAdapter.loadMoreComplete()
        } else {
            activity.mGiftListAdapter.loadMoreEnd()
        }
    }
}
