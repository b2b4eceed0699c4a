/*
 * After an unfollow from search succeeds, broadcasts a search refresh and an unfollow-success
 * event with value true. Unlike the follow listener, it tracks no analytics event.
 */
package com.renranex.roar.fragment

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class SearchUnfollowListener internal constructor() : FollowFragment.OnOperSuccessListener {
    override fun onOperSuccess() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_SEARCH)
        ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true)
    }
}
