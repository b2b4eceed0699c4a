/*
 * Fills rows of room online users with an avatar loaded at 40dp square, the nickname, and a status
 * tag chosen from online_status. Only the "CHATING" status shows the findV block, with a pronoun
 * picked from sex and an SVGA sound icon decoded from assets. onViewAttachedToWindow decodes that
 * icon again whenever a row whose findV is visible comes back on screen. Every view call goes
 * through a nullable holder, so a null holder binds nothing.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.FriendData
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

/**
 * Binds one FriendData row. Each online_status sets tagTv and findV visibility itself because
 * holders are reused across rows. Any other value, including null, hides both views.
 */
class RoomOnlineListAdapter : BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.room_msg_online_item_layout) {
    override fun convert(holder: BaseViewHolder?, data: FriendData?) {
        ImageLoadHelper.imageUrlImageView(data?.avatar,
            holder?.getView(R.id.avatarIv),
            R.drawable.default_user_bg,
            ScreenUtil.dp2px(40),
            ScreenUtil.dp2px(40))
        holder?.setText(R.id.nameTv, data?.nickname)
        // Matching is exact and case-sensitive, so a null data or any other spelling of a status
        // falls to the else branch.
        when (data?.online_status) {
            "ONLINE" -> {
                holder?.getView<RelativeLayout>(R.id.findV)?.visibility = GONE
                holder?.getView<RoundTextView>(R.id.tagTv)?.visibility = VISIBLE
                // Text, text colour and both background colours are set on every pass, so a tag
                // last styled for "CHATING" is fully restyled.
                holder?.setText(R.id.tagTv, "在线")
                holder?.getView<RoundTextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#403C11"))
                holder?.getView<RoundTextView>(R.id.tagTv)?.delegate?.setBackgroundColor(Color.parseColor("#FFDA1F"))
                holder?.getView<RoundTextView>(R.id.tagTv)
                    ?.delegate?.setBackgroundPressColor(Color.parseColor("#FFDA1F"))
            }
            "OFFLINE" -> {
                holder?.getView<RoundTextView>(R.id.tagTv)?.visibility = GONE
                holder?.getView<RelativeLayout>(R.id.findV)?.visibility = GONE
            }
            "CHATING" -> {
                holder?.getView<RoundTextView>(R.id.tagTv)?.visibility = VISIBLE
                holder?.setText(R.id.tagTv, "热聊中")
                holder?.getView<RoundTextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                holder?.getView<RoundTextView>(R.id.tagTv)?.delegate?.setBackgroundColor(Color.parseColor("#FF5555"))
                holder?.getView<RoundTextView>(R.id.tagTv)
                    ?.delegate?.setBackgroundPressColor(Color.parseColor("#FF5555"))
                holder?.getView<RelativeLayout>(R.id.findV)?.visibility = VISIBLE
                // sex 1 selects "去找他"; any other value, null included, selects "去找她".
                if (data?.sex == 1) {
                    holder?.setText(R.id.findTv, "去找他")
                } else {
                    holder?.setText(R.id.findTv, "去找她")
                }
                // Decoding goes through the shared parser and reports to a HolderSvgaCallback
                // built for this holder.
                SvgaParserHolder.getParser().decodeFromAssets(
                    "svga/room_sound_icon.svga",
                    HolderSvgaCallback(
                        holder
                    )
                )
            }
            else -> {
                holder?.getView<RoundTextView>(R.id.tagTv)?.visibility = GONE
                holder?.getView<RelativeLayout>(R.id.findV)?.visibility = GONE
            }
        }
        // These are registered on every bind so that taps on avatarV, chatTv and findV reach the
        // adapter's child click listener instead of the row click.
        holder?.addOnClickListener(R.id.avatarV)
        holder?.addOnClickListener(R.id.chatTv)
        holder?.addOnClickListener(R.id.findV)
    }

    override fun onViewAttachedToWindow(viewHoler: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHoler)
        // findV visibility here reflects the last convert, so only rows last bound as "CHATING"
        // get their icon decoded again into svgaView.
        val findV = viewHoler.getView<RelativeLayout>(R.id.findV)
        findV?.run {
            if (visibility == VISIBLE) {
                SvgaParserHolder.getParser().decodeFromAssets(
                    "svga/room_sound_icon.svga",
                    ViewSvgaCallback(
                        viewHoler.getView<SVGAImageView>(R.id.svgaView)
                    )
                )
            }
        }
    }
}
