/*
 * Runnable that, when run, asks the view model for the room list.
 */
package com.renranex.roar.fragment

/**
 * FavFragment 重新获取我的房间列表的任务
 */
class FavRefreshTask(
    private val fragment: FavFragment
) : Runnable {
    override fun run() {
        fragment.viewModel.getMyRoomList()
    }
}
