/*
 * Binds each ConsumeDetailData into a row with its description, its amount formatted in 分贝 units
 * and its time. Only a positive amount gets an explicit "+" prefix.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.ConsumeDetailData
import com.renranex.roar.utils.StringUtils2
import com.draridex.hwpeiyuyin.R

class FenbeiDetailAdapter(

) : BaseQuickAdapter<ConsumeDetailData, BaseViewHolder>(R.layout.fenbei_detail_item_layout) {
    override fun convert(holder: BaseViewHolder?, data: ConsumeDetailData?) {

        holder?.setText(R.id.giftNameTv, data?.desc)
        val unit = "分贝"
        // A null amount is formatted as 0.
        val value = StringUtils2.formatString2(data?.amount ?: 0L).toString()
        // Zero and null amounts fall to the else branch and show no "+".
        if (data?.amount ?: 0L > 0L) {
            holder?.setText(R.id.valueTv, "+$value $unit")
        } else {
            holder?.setText(R.id.valueTv, "$value $unit")
        }
        holder?.setText(R.id.timeTv, data?.time)
    }
}
