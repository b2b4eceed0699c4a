/*
 * Forwards a card from the VIP card adapter to the view model's backVipCard, and does nothing when
 * viewModel is null.
 */
package com.renranex.roar.ui.fragment.qzone

import com.renranex.roar.result.RoomVipCard
import com.renranex.roar.ui.adapter.VipCardAdapter

/**
 * 状态/潮牌处理
 */
class VipCardCallback(private val fragment: MyQZoneAboutFragment) : VipCardAdapter.VipCardCallback {
    override fun backVipCard(card: RoomVipCard) {
        fragment.viewModel?.backVipCard(card)
    }
}
