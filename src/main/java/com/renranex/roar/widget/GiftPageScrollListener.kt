/*
 * Sets NestedGiftPage.mScrollState to true while the list is idle and false during touch scrolls
 * or flings; per-item scroll callbacks are ignored.
 */
package com.renranex.roar.widget

import android.widget.AbsListView

class GiftPageScrollListener(private val giftPage: NestedGiftPage) : AbsListView.OnScrollListener {

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            giftPage.mScrollState = true
        }else{
            giftPage.mScrollState = false
        }
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

    }
}
