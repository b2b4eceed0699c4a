/*
 * Routes adapter item clicks to the activity: it stores the trend and comment IDs on the activity,
 * then asks the view model for one of two loads.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.ui.adapter.DynamicListListAdapter

class TrendActionListener internal constructor(val activity: DynamicInfoListActivity) :
    DynamicListListAdapter.ItemClickListener {
    /**
     * 根据事件类型加载评论列表或动态详情
     * @param trendId 动态ID
     */
    override fun startTrendDetailActivity(trendId: String, commentId: String, eventType: String) {
        activity.extraTrendId = trendId
        activity.extraCommentId = commentId
        // Only the exact value "COMMENT_BACK" loads the comment list; any other event type,
        // including empty, loads trend detail.
        if (eventType == "COMMENT_BACK") {
            activity.viewModel.getCommentList(trendId)
        } else {
            activity.viewModel.getTrendDetail(trendId)
        }
    }


}
