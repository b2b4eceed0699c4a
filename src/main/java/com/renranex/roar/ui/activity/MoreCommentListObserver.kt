/*
 * Appends each loaded comment page to the trend detail adapter and sets the adapter's load-more
 * state from the page counters.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.entity.CommentBean

class MoreCommentListObserver constructor(val activity: TrendDetailActivity) : Observer<BaseListResult<CommentBean>> {

    override fun onChanged(it: BaseListResult<CommentBean>) {
        // Stops the pull-to-refresh spinner first, whatever the page holds.
        activity.findViewById<SwipeRefreshLayout>(R.id.srfRefresh)?.isRefreshing = false
        // A null items list adds nothing.
        activity.commentAdapter?.addData(it.items?:emptyList())
        if (it.totalPage == 0) {
            activity.commentAdapter?.loadMoreEnd(true)
        } else if (it.page >= it.totalPage) {
            if (it.page == 1 && it.total < 5) { // 第一页只有小于五条数据，则屏蔽提示
                activity.commentAdapter?.loadMoreEnd(true)
            } else {
                activity.commentAdapter?.loadMoreEnd()
            }
        } else {
            // More pages remain, so only this load is marked complete.
            activity.commentAdapter?.loadMoreComplete()
        }
    }

}
