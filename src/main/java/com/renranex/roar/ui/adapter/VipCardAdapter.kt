/*
 * Shows a user's room VIP cards in a RecyclerView, each with a room cover, room title, card
 * background, the owner's nickname line and a live marker. The owner fields and isMyQZonePage come
 * from the constructor and apply to every row. On the owner's own page, each card also shows its
 * retention notice and a refund button wired to VipCardRefundClickListener. Live state comes from
 * decoding an SVGA asset, and the card is kept in svgaRoomLive's tag so that
 * onViewAttachedToWindow can repeat that step when a row reattaches.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.result.RoomVipCard
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.SvgaParserHolder
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class VipCardAdapter(
    var isMyQZonePage: Boolean, var nickName: String,
    var userId: Int, var shadowIDFlag: Boolean
) :
    RecyclerView.Adapter<VipCardAdapter.VipCardViewHolder>() {

    /**
     * This is null until setRoomVipCardList is called, and getItemCount reports 0 while it is
     * null.
     */
    var list: MutableList<RoomVipCard>? = null

    /**
     * Applies to every row at once: when true, all room covers are dimmed to half opacity.
     */
    var expired: Boolean = false

    var vipCardInterface: VipCardCallback? = null

    var removeVipCardPosition: Int? = 0

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Only swaps the reference, so rows change once the caller issues a notify call.
     */
    fun setRoomVipCardList(list: MutableList<RoomVipCard>) {
        this.list = list
    }

    /**
     * A null or empty color leaves the view's current color. A string that Color.parseColor
     * rejects is logged and also leaves the color unchanged. So #FF8800 applies, while an
     * unparseable value never throws out of the bind.
     */
    fun setTextColor(color: String?, textView: TextView) {
        try {
            if (color.isNullOrEmpty()) {
                return
            }
            textView.setTextColor(Color.parseColor(color))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: VipCardViewHolder, position: Int) {
        val data = list?.get(position)

        setTextColor(data?.cardInfo?.userFontColor, holder.nickName)
        holder.roomName.text = data?.room_title
        setTextColor(data?.cardInfo?.roomFontColor, holder.roomName)
        setTextColor(data?.cardInfo?.fontColor, holder.vipTxt)
        // When shadowIDFlag is set, a fixed label replaces the user ID in the nickname line.
        holder.nickName.text =
            java.lang.String.format(
                "%s (陪陪语音号: %s)",
                nickName,
                if (shadowIDFlag) "保密中" else userId.toString()
            )
        if (isMyQZonePage) {
            holder.tvCardTime.run {
                visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(this, View.VISIBLE)
                // The first placeholder joins remainDuration and durationUnit with a space, and
                // sendCoins fills the second. For example, 3 with its unit and 100 coins fill both
                // placeholders in that order.
                text =
                    java.lang.String.format(
                        "%s内再赠送 %d 分贝的礼物可保留",
                        "${data?.remainDuration.toString()} ${data?.durationUnit}",
                        data?.sendCoins
                    )
            }
        }

        ImageLoadHelper.imageUrlImageView(
            data?.room_cover,
            holder.roomCover,
            R.drawable.default_room_cover,
            ScreenUtil.dp2px(33),
            ScreenUtil.dp2px(33)
        )

        val cover = data?.cardInfo?.cover
        ImageLoadHelper.imageUrlImageView(
            cover,
            holder.vipCardBg,
            R.drawable.vip_card_default_bg,
            ScreenUtil.dp2px(255),
            ScreenUtil.dp2px(133)
        )

        if (expired) {
            holder.roomCover.alpha = 0.5f
        } else {
            holder.roomCover.alpha = 1f
        }

        if (isMyQZonePage) {
            val backVipCard = holder.backVipCard
            backVipCard.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(backVipCard, View.VISIBLE)
            // The card is stored on the button, and the refund listener receives this adapter and
            // the position at bind time.
            holder.backVipCard.tag = data
            holder.backVipCard.setOnClickListener(
                VipCardRefundClickListener(
                    this,
                    position
                )
            )
        } else {
            val backVipCard = holder.backVipCard
            backVipCard.visibility = View.GONE
            VdsAgent.onSetViewVisibility(backVipCard, View.GONE)
        }

        // The tag keeps the bound card so that onViewAttachedToWindow can rerun checkIsLive
        // without a position.
        holder.svgaRoomLive.tag = data
        checkIsLive(data, holder)

        holder.vipCardBg.setOnClickListener(VipCardRoomClickListener(data))
    }

    /**
     * A null card changes nothing. A live card starts a decode of the bundled asset whose result
     * SvgaRoomLiveCallback applies to this holder, while a card that is not live hides the marker.
     */
    private fun checkIsLive(item: RoomVipCard?, holder: VipCardViewHolder) {
        item?.run {
            if (isLive) {
                val svgaParser = SvgaParserHolder.getParser()
                svgaParser.decodeFromAssets("svga/my_page_vip_card.svga", SvgaRoomLiveCallback(holder))
            } else {
                val svgaMarker = holder.svgaMarker
                svgaMarker.visibility = View.GONE
                VdsAgent.onSetViewVisibility(svgaMarker, View.GONE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vip_card_item, parent, false)
        return VipCardViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: VipCardViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only rows whose marker is still visible are decoded again on reattach. The cast relies
        // on the tag set in onBindViewHolder.
        if (holder.svgaRoomLive != null && holder.svgaMarker != null && holder.svgaMarker.visibility == View.VISIBLE) {
            checkIsLive(holder.svgaRoomLive.tag as RoomVipCard, holder)
        }
    }

    /**
     * Looks up each child view once when the holder is created, so every later bind reuses the
     * same references.
     */
    class VipCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vipCardBg = view.findViewById<ImageView>(R.id.vipCardBg)
        val roomCover = view.findViewById<RoundImageView>(R.id.roomCover)
        val roomName = view.findViewById<TextView>(R.id.roomName)
        val vipTxt = view.findViewById<TextView>(R.id.vipTxt)
        val nickName = view.findViewById<TextView>(R.id.nickName)
        val backVipCard = view.findViewById<RelativeLayout>(R.id.backVipCard)
        val svgaRoomLive = view.findViewById<SVGAImageView>(R.id.svgaRoomLive)
        val svgaMarker = view.findViewById<RelativeLayout>(R.id.svgaMarker)
        val tvCardTime = view.findViewById<TextView>(R.id.tv_card_time)
    }

    /**
     * 用于返还VIP卡接口回调
     */
    interface VipCardCallback {
        fun backVipCard(cardInfo: RoomVipCard)
    }
}
