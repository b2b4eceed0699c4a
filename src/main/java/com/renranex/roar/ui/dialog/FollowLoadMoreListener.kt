/*
 * Adapter load-more hook that asks the RoomPkLogsDialog to fetch its next page, then writes a log
 * line.
 */
package com.renranex.roar.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.utils.LogUtils

internal class FollowLoadMoreListener(private val fragment: RoomPkLogsDialog) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {

        fragment.loadNextDatas()
        LogUtils.i("xxxx", "FollowFragment loadmore")
    }
}
