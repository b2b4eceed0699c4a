/*
 * Lists VIP cards, each with its name and remaining count, and registers headPic as a child view
 * whose clicks reach the adapter's item-child click listener.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.RuotaVipCardsResult
import com.draridex.hwpeiyuyin.R

class SendVipCardOperListAdapter: BaseQuickAdapter<RuotaVipCardsResult.RuotaVip, BaseViewHolder>(R.layout.send_vip_card_oper_item) {
    override fun convert(helper: BaseViewHolder, data: RuotaVipCardsResult.RuotaVip) {
        // For example, cardName "A" with remaining_total 3 shows "A（剩余 3 张）".
        helper.setText(R.id.vipItem,data.cardName+"（剩余 "+data.remaining_total+" 张）")
        helper.addOnClickListener(R.id.headPic)

    }
}
