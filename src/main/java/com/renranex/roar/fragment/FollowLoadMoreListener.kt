/*
 * Loads more followed entries when the adapter asks for more, and logs each request under the
 * "xxxx" tag.
 */
package com.renranex.roar.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.utils.LogUtils

internal class FollowLoadMoreListener(private val fragment: FollowFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.viewModel.loadFollowedDatas()
        LogUtils.i("xxxx", "FollowFragment loadmore")
    }
}
