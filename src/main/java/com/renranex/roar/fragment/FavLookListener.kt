/*
 * Sets the expand-favourite-room flag on FavFragment's view model to true when the look action
 * fires.
 */
package com.renranex.roar.fragment

import com.renranex.roar.ui.adapter.MyFavAdapter

/**
 * 收藏房间查看监听器
 * 展开收藏的房间列表
 */
class FavLookListener(
    private val favFragment: FavFragment
) : MyFavAdapter.LookListener {

    override fun onLook() {
        favFragment.viewModel.setExpandFavRoom(true)
    }
}
