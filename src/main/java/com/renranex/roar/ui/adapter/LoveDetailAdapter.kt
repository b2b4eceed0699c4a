/*
 * Shows one consume record per row: its description, the amount as 真爱值, that amount converted to
 * yuan with exChangeRate, and its time.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.ConsumeDetailData
import com.renranex.roar.utils.StringUtils2
import com.draridex.hwpeiyuyin.R

class LoveDetailAdapter : BaseQuickAdapter<ConsumeDetailData, BaseViewHolder>(R.layout.love_detail_item_layout) {

    /**
     * Set by the owner before the rows bind; while it is 0, every row shows "0.00元".
     */
    var exChangeRate = 0f

    override fun convert(helper: BaseViewHolder?, item: ConsumeDetailData?) {
        helper?.setText(R.id.giftNameTv, item?.desc)
        val value = StringUtils2.formatString2(item?.amount ?: 0L).toString()
        // With a rate of 0.01 and an amount of -250, this gives "-2.50", and the next line turns
        // it into "2.50".
        var rmb = String.format("%.2f", exChangeRate * (item?.amount ?: 0L))
        rmb = rmb.replace("-", "")
        // Only positive amounts get a "+" prefix; zero and negative amounts use the formatted
        // value as it is.
        if ((item?.amount ?: 0L) > 0L) {
            helper?.setText(R.id.valueTv, "+" + value + " 真爱值")
        } else {
            helper?.setText(R.id.valueTv, value + " 真爱值")
        }
        helper?.setText(R.id.rmbValue, rmb + "元")
        helper?.setText(R.id.timeTv, item?.time)

    }
}
