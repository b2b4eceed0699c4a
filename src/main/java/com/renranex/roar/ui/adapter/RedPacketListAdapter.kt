/*
 * Binds one red-packet list entry: avatar, nickname and total amount, then an action button. The
 * button's text, background colour, enabled state and click routing depend on whether the user
 * already got the packet and on the packet's status. Only the running state registers the button
 * for the adapter's item-child clicks.
 */
package com.renranex.roar.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RedPacketItem
import com.renranex.roar.entity.RedPacketList
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class RedPacketListAdapter : BaseQuickAdapter<RedPacketItem, BaseViewHolder>(R.layout.red_packet_list_item) {

    override fun convert(holder: BaseViewHolder?, item: RedPacketItem?) {
        //头像
        ImageLoadHelper.imageUrlImageView(item?.release_user_avatar,
            holder?.getView(R.id.iv_cover),
            R.drawable.default_user_bg,
            ScreenUtil.dp2px(40),
            ScreenUtil.dp2px(40))

        holder?.setText(R.id.nick, item?.release_user_nickname)
        holder?.setText(R.id.coins, "共 ${item?.total_balance} 分贝")

        //正在领取红包
        holder?.getView<RoundTextView>(R.id.action)?.setOnClickListener(null)
        // The listener is cleared just above, so a recycled row keeps no tap handler from an
        // earlier item. Having got the packet takes precedence over any status: the row shows the
        // got label in the end colour and stays disabled.
        if (item?.get==true) {
            holder?.getView<RoundTextView>(R.id.action)?.text = "已领取"
            holder?.getView<RoundTextView>(R.id.action)?.setBackgroundColor(ContextCompat.getColor(holder?.getView<RoundTextView>(R.id.action)?.context!!, R.color.color_FD8274))
            holder?.getView<RoundTextView>(R.id.action)?.isEnabled = false
        } else when (item?.status) {
            // This is the only branch that enables the button and calls addOnClickListener, so
            // only here do taps reach the adapter's item-child click listener.
            RedPacketList.GRASP_RED_RUNNING ->{
                holder?.getView<RoundTextView>(R.id.action)?.text = "领取"
                holder?.getView<RoundTextView>(R.id.action)?.setBackgroundColor(ContextCompat.getColor(holder?.getView<RoundTextView>(R.id.action)?.context!!, R.color.color_FEF7DC))
                holder?.addOnClickListener(R.id.action)
                holder?.getView<RoundTextView>(R.id.action)?.isEnabled = true
            }
            // The end and expire states share the end colour and a disabled button; only the text
            // differs between them.
            RedPacketList.GRASP_RED_END -> {
                holder?.getView<RoundTextView>(R.id.action)?.text = "已领完"
                holder?.getView<RoundTextView>(R.id.action)?.setBackgroundColor(ContextCompat.getColor(holder?.getView<RoundTextView>(R.id.action)?.context!!, R.color.color_FD8274))
                holder?.getView<RoundTextView>(R.id.action)?.isEnabled = false
            }
            RedPacketList.GRASP_RED_EXPIRE -> {
                holder?.getView<RoundTextView>(R.id.action)?.text = "已过期"
                holder?.getView<RoundTextView>(R.id.action)?.setBackgroundColor(ContextCompat.getColor(holder?.getView<RoundTextView>(R.id.action)?.context!!, R.color.color_FD8274))
                holder?.getView<RoundTextView>(R.id.action)?.isEnabled = false
            }
            // left_time divided by 1000 goes to formatSecondV4, so 90000 becomes 90. A status
            // outside these four cases leaves the text and colour from the view's previous
            // binding.
            RedPacketList.GRASP_RED_WAIT -> {
                //未开始（倒计时）
                holder?.getView<RoundTextView>(R.id.action)?.text = TimeUtils.formatSecondV4((item?.left_time!!)/1000)
                holder?.getView<RoundTextView>(R.id.action)?.setBackgroundColor(ContextCompat.getColor(holder?.getView<RoundTextView>(R.id.action)?.context!!, R.color.color_FEF7DC))
                holder?.getView<RoundTextView>(R.id.action)?.isEnabled = false
            }
        }
    }

}
