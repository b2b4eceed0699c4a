/*
 * When the fans adapter asks for more rows, this requests the next page from the view model and
 * logs the request.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.utils.LogUtils

internal class FansLoadMoreListener(val fragment: FansFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        this.fragment.viewModel.loadNextDatas()
        LogUtils.i("xxxx", "FollowFragment loadmore")
    }
}
