/*
 * Renders each chat red-packet profit entry as its nickname and its amount, with a plus sign in
 * front and a unit suffix after.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.ChatRedPacketProfitResult
import com.draridex.hwpeiyuyin.R

class ChatProfitListAdapter : BaseQuickAdapter<ChatRedPacketProfitResult.Data, BaseViewHolder>(R.layout.my_chat_profit_detail_item) {
    override fun convert(holder: BaseViewHolder?, item: ChatRedPacketProfitResult.Data?) {
        holder?.setText(R.id.nickname,item?.nickname)
        holder?.setText(R.id.coinProfit,"+${item?.amount}分贝")
    }

}
