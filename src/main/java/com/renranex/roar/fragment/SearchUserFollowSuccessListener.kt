package com.renranex.roar.fragment

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents

/**
 * After a follow from search succeeds, search results are refreshed and the follow-success event
 * is posted with true.
 */
class SearchUserFollowSuccessListener : FollowFragment.OnOperSuccessListener {

    override fun onOperSuccess() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_SEARCH)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_SearchFollow())
    }
}
