/*
 * Requests the next page from MyFansDetailsActivity's view model when the adapter asks for more,
 * then writes an info log line.
 */
package com.renranex.roar.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.utils.LogUtils

class MyFansLoadMoreListener(private val myFansActivity: MyFansDetailsActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        myFansActivity.viewModel.loadNextDatas()
        LogUtils.i("xxxx","FollowFragment loadmore")
    }

}
