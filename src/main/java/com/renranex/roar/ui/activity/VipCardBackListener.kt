/*
 * Passes a card chosen in VipCardAdapter to the activity's view model; nothing happens when the
 * view model is null.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.result.RoomVipCard
import com.renranex.roar.ui.adapter.VipCardAdapter

class VipCardBackListener(private val activity: VipCardActivity) : VipCardAdapter.VipCardCallback {
    override fun backVipCard(card: RoomVipCard) {
        activity.viewModel?.backVipCard(card)
    }
}
