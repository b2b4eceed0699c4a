/*
 * Binds one sent red-packet log row. It loads the cover and sets title and time the same way as
 * the received list, then adds the total balance and a claim-status label chosen by comparing the
 * claimed count with the total count.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.SndRedLogsItem
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class RedPackageSndAdapter : BaseQuickAdapter<SndRedLogsItem, BaseViewHolder>(R.layout.red_package_snd_logs_item_layout) {

    override fun convert(holder: BaseViewHolder?, item: SndRedLogsItem?) {
        ImageLoadHelper.imageUrlImageView(item?.cover,
            holder?.getView<RoundImageView>(R.id.pic),
            R.drawable.default_room_cover,
            ScreenUtil.dp2px(40),
            ScreenUtil.dp2px(40))
        holder?.setText(R.id.roomName, item?.title)
        holder?.setText(R.id.timeTv, item?.time)
        holder?.setText(R.id.totalCoin, "${item?.total_balance}")
        // Equal counts show the finished label; otherwise the label reads claimed/total, e.g.
        // get_cnt 3 and total_cnt 5 give "已领取 3/5". Two null counts also compare equal and take
        // the finished branch.
        if (item?.total_cnt == item?.get_cnt) holder?.setText(R.id.getStatus, "已领完")
        else {
            holder?.setText(R.id.getStatus, "已领取 ${item?.get_cnt}/${item?.total_cnt}")
        }

    }

}
