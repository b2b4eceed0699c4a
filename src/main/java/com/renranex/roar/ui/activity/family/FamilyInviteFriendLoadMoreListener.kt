/*
 * Asks the invite list view model for the next page when the adapter requests more.
 */
package com.renranex.roar.ui.activity.family

import com.chad.library.adapter.base.BaseQuickAdapter

class FamilyInviteFriendLoadMoreListener(val activity: FamilyInviteFriendListActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.viewModel.loadMore()
    }
}
