package com.renranex.roar.fragment

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents

/**
 * 搜索关注操作监听器2
 * 处理搜索关注操作
 */
class SearchUserFollowOperListener : FollowFragment.OnOperSuccessListener {
    override fun onOperSuccess() {
        // First refreshes search results, then broadcasts follow success with true, then records
        // the search-follow analytics event.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_SEARCH)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.b_SearchFollow)
    }
}
