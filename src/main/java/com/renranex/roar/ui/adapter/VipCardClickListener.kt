/*
 * On a click, records the refund listener's position on its adapter, then passes the card to that
 * adapter's vipCardInterface.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.result.RoomVipCard

internal class VipCardClickListener(internal var adapter: VipCardRefundClickListener, internal var roomVipCard: RoomVipCard) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is stored before backVipCard is called, so it is already set when the
        // callback runs. It is stored even when vipCardInterface is null.
        adapter.adapter.removeVipCardPosition = adapter.position
        adapter.adapter.vipCardInterface?.backVipCard(roomVipCard)
    }
}
