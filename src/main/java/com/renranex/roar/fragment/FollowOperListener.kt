/*
 * After a follow operation succeeds, this reloads the followed list at its current page and
 * broadcasts ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS with the value true.
 */
package com.renranex.roar.fragment

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class FollowOperListener(private val holder: FollowDeleteClickListener) : FollowFragment.OnOperSuccessListener {
    override fun onOperSuccess() {
        holder.fragment.viewModel.apply {
            // nextPageIndex points one past the loaded page. A value of 3 reloads page 2, and a
            // value of 1 or 0 falls back to page 1.
            loadFollowedWithPageIndex(if (nextPageIndex - 1 > 0) nextPageIndex - 1 else 1)
        }

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true)
    }
}
