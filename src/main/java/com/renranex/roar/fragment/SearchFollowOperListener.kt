/*
 * After a follow from search succeeds, broadcasts a search refresh and a follow-success event
 * through ObserverCenter, then tracks the search-follow analytics event.
 */
package com.renranex.roar.fragment

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents

class SearchFollowOperListener internal constructor() : FollowFragment.OnOperSuccessListener {
    override fun onOperSuccess() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_SEARCH)
        // The value true is sent together with the follow-success key to its observers.
        ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.b_SearchFollow)
    }
}
