/*
 * Binds each red-package claim row: a 40dp avatar, nickname, balance followed by a unit suffix,
 * rank number, and a status badge that appears only for the luckiest claimer.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.GetRedDetailItem
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class RedPackageDetailAdapter : BaseQuickAdapter<GetRedDetailItem, BaseViewHolder>(R.layout.red_package_detail_item_layout) {

    override fun convert(helper: BaseViewHolder?, item: GetRedDetailItem?) {
        ImageLoadHelper.imageUrlImageView(
            item?.avatar,
            helper?.getView<RoundImageView>(R.id.pic),
            R.drawable.default_room_cover,
            ScreenUtil.dp2px(40),
            ScreenUtil.dp2px(40)
        )
        helper?.setText(R.id.nickName,item?.nickname)
        helper?.setText(R.id.totalCoin,"${item?.balance} 分贝")

        // The badge is hidden first so that a recycled row never keeps it; a luckiest of false or
        // null leaves it hidden.
        helper?.setGone(R.id.getStatus,false)
        if(item?.luckiest == true){
            helper?.setVisible(R.id.getStatus,true)
        }


        helper?.setText(R.id.sortNo,"${item?.sortNo}")
    }
}
