/*
 * Fills PK history rows with a result icon, a PK type icon, the row's avatar and nickname, and a
 * start time reformatted for display.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.RoomLogsItem
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.PkManager
import com.renranex.roar.utils.TimeUtils
import com.draridex.hwpeiyuyin.R

class RoomPkLogsAdapter : BaseQuickAdapter<RoomLogsItem, BaseViewHolder>(R.layout.room_pk_logs_item) {

    override fun convert(holder: BaseViewHolder?, item: RoomLogsItem?) {
        // Only results 1, 0 and -1 set pkEndState; any other value, null included, leaves whatever
        // icon the view already holds.
        when(item?.result){
            1 -> {
                // 胜利
                holder?.getView<ImageView>(R.id.pkEndState)?.setImageResource(R.drawable.victor_pk_icon)
            }
            0 -> {
                // 平局
                holder?.getView<ImageView>(R.id.pkEndState)?.setImageResource(R.drawable.draw_pk_icon)
            }
            -1 -> {
                // 失败
                holder?.getView<ImageView>(R.id.pkEndState)?.setImageResource(R.drawable.failure_pk_icon)
            }
        }

        // The type is compared against the two PkManager constants; a type that matches neither
        // leaves pkType as it was.
        if (item?.type == PkManager.PK_HOT_TYPE) {
            holder?.getView<ImageView>(R.id.pkType)?.setImageResource(R.drawable.hot_pk_icon_1)
        }else if (item?.type == PkManager.PK_POWER_TYPE) {
            holder?.getView<ImageView>(R.id.pkType)?.setImageResource(R.drawable.power_pk_icon)
        }

        ImageRequestUtils.requestImage(holder?.getView(R.id.pic), item?.avatar, R.drawable.default_user_bg)
        holder?.setText(R.id.nickname, item?.nickname)
        // start_time is parsed with the pattern yyyy-MM-dd HH:mm:ss into millis and then shown as
        // month, day, hour and minute. When it is null, pkTime keeps its earlier text.
        if (item?.start_time != null) {
            val millis = TimeUtils.stringToLong(item?.start_time, "yyyy-MM-dd HH:mm:ss")
            holder?.setText(R.id.pkTime, TimeUtils.millisToTime(millis, TimeUtils.DateFormat.MMDDHHMM))
        }
    }
}
