/*
 * Lists consumption detail records, each showing its description, time and a formatted amount in a
 * gem unit.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.ConsumeDetailData
import com.renranex.roar.utils.StringUtils2
import com.draridex.hwpeiyuyin.R

class DemDetailAdapter : BaseQuickAdapter<ConsumeDetailData, BaseViewHolder>(R.layout.fenbei_detail_item_layout) {
    override fun convert(holder: BaseViewHolder?, item: ConsumeDetailData?) {
        holder?.setText(R.id.giftNameTv,item?.desc)
        var format = StringUtils2.formatString2((item?.amount ?:0) ).toString()
        // A null amount counts as 0. Only amounts above 0 get an explicit plus sign, so 0 shows
        // without one.
        if((item?.amount ?:0)  >0){
            holder?.setText(R.id.valueTv,"+${format} 次元宝石")
        }else{
            holder?.setText(R.id.valueTv,"${format} 次元宝石")
        }

        holder?.setText(R.id.timeTv,item?.time)
    }

}
