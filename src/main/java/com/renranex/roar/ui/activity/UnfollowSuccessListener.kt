/*
 * After an unfollow succeeds, reloads the followed list and broadcasts an unfollow-success event.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class UnfollowSuccessListener constructor(private val holder: FansFollowClickListener?) : MyFansDetailsActivity.OperSuccessCallback {
    override fun onOperSuccess() {
        // Reloads the last loaded page. A nextPageIndex of 3 gives page 2, while 1 or less gives
        // page 1. The holder must be non-null.
        holder!!.activity.viewModel.loadFollowedWithPageIndex(if (holder.activity.viewModel.nextPageIndex - 1 > 0) holder.activity.viewModel.nextPageIndex - 1 else 1)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true)
    }
}
