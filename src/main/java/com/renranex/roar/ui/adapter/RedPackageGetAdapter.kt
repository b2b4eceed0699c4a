/*
 * Binds one received red-packet log row. It loads the cover into a rounded image at 40dp by 40dp,
 * using the room-cover placeholder, then fills the room name, time and amount from the item.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.GetRedLogsItem
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class RedPackageGetAdapter : BaseQuickAdapter<GetRedLogsItem, BaseViewHolder>(R.layout.red_package_recv_logs_item_layout) {

    override fun convert(holder: BaseViewHolder?, item: GetRedLogsItem?) {
        ImageLoadHelper.imageUrlImageView(item?.cover,
            holder?.getView<RoundImageView>(R.id.pic),
            R.drawable.default_room_cover,
            ScreenUtil.dp2px(40),
            ScreenUtil.dp2px(40))
        holder?.setText(R.id.roomName, item?.title)
        holder?.setText(R.id.timeTv, item?.time)
        // The amount gets a plus sign and the unit, e.g. get_balance 50 shows "+50 分贝".
        holder?.setText(R.id.coinsDetail, "+${item?.get_balance} 分贝")
    }

}
