/*
 * After a follow operation succeeds, reloads the followed list and broadcasts an unfollow-success
 * event.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class FollowOperSuccessListener constructor(private val holder: DeleteFollowClickListener) : MyAttentionDetailsActivity.OnOperSuccessListener {

    override fun onOperSuccess() {
        // Reloads the page before nextPageIndex, but never below 1: 3 loads page 2, and 1 loads
        // page 1.
        holder.activity.viewModel.loadFollowedWithPageIndex(if (holder.activity.viewModel.nextPageIndex - 1 > 0) holder.activity.viewModel.nextPageIndex - 1 else 1)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true)
    }

}
