/*
 * Runs after an unfollow request from FansFollowClickListener succeeds: reloads the fans list and
 * broadcasts the unfollow event.
 */
package com.renranex.roar.fragment

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class UnfollowSuccessListener internal constructor(private val owner: FansFollowClickListener)
    : FansFragment.OperSuccessListener {

    override fun onOperSuccess() {
        // Reloads the page before nextPageIndex, so 4 gives 3 and 0 or 1 gives 1.
        val page = if (owner.fragment.viewModel.nextPageIndex - 1 > 0) {
            owner.fragment.viewModel.nextPageIndex - 1
        } else {
            1
        }
        owner.fragment.viewModel.loadFollowedWithPageIndex(page)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true)
    }
}
