/*
 * Asks MeetingRecvSayHiUserListActivity's view model for further data by calling getDatas(false)
 * whenever the adapter requests more.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter

class MeetingSayHiLoadMoreListener(private val meetingSayHiActivity: MeetingRecvSayHiUserListActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        meetingSayHiActivity.viewModel.getDatas(false)
    }

}
