/*
 * Runs after a follow request from FansFollowClickListener succeeds: reloads the fans list and
 * broadcasts the add-follow event.
 */
package com.renranex.roar.fragment

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class AddFollowSuccessListener internal constructor(private val owner: FansFollowClickListener)
    : FansFragment.OperSuccessListener {

    override fun onOperSuccess() {
        // Reloads the page before nextPageIndex: 3 gives 2, while 1 or less falls back to 1.
        val page = if (owner.fragment.viewModel.nextPageIndex - 1 > 0) {
            owner.fragment.viewModel.nextPageIndex - 1
        } else {
            1
        }
        owner.fragment.viewModel.loadFollowedWithPageIndex(page)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true)
    }
}
