/*
 * After a follow from search succeeds, tells ObserverCenter to refresh search and announce the new
 * follow, then logs a GrowingIO event.
 */
package com.renranex.roar.fragment

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents

class SearchFollowSuccessListener : FollowFragment.OnOperSuccessListener {

    override fun onOperSuccess() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_SEARCH)
        // The true payload matches what AddFollowSuccessListener sends for the same key.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_SearchFollow())
    }
}
