/*
 * Draws seat items for picking group-battle members: occupied seats show nickname, avatar and a
 * red, blue or no side mark, and other seats show as empty. Callers fill and clear the two side
 * lists, and convert reads them on every bind, so a change to a list appears only after the
 * adapter redraws. getSelectSize and clear act on both lists together.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class SelectGroupBattlePeopleAdapter : BaseQuickAdapter<LiveRoomInfoResult.AdditionalProp, BaseViewHolder>(R.layout.group_battle_people_item) {

    /**  已选择的队伍**/
    var selectSide = LiveRoomInfoResult.AdditionalProp.GroupBattleSide.RED
    /**  红方**/
    var redSideList = mutableListOf<LiveRoomInfoResult.AdditionalProp>()
    /**  蓝方**/
    var blueSideList = mutableListOf<LiveRoomInfoResult.AdditionalProp>()

    /**
     * Side membership is tested with contains, so the equality of AdditionalProp decides a match.
     * Red is tested first, so an item held in both lists is drawn red.
     */
    override fun convert(helper: BaseViewHolder?, item: LiveRoomInfoResult.AdditionalProp) {
        // Only the exact status "OCCUPIED" gets a name and avatar. Any other status, including
        // null, takes the empty-seat branch.
        if ("OCCUPIED" == item.status) {
            // 1.队伍
            if (redSideList.contains(item)) {
                //1.1 如果包含 红方
                helper?.getView<ImageView>(R.id.ivSelectState)?.visibility = View.VISIBLE
                helper?.getView<ImageView>(R.id.ivSelectState)?.setImageResource(R.drawable.icon_group_battle_select_red)
                // The border colour is set only when the item view's context can be reached. Each
                // branch sets both the mark and the border, so a recycled view never keeps the
                // previous seat's side.
                helper?.itemView?.context?.also { it ->
                    helper.getView<RoundImageView>(R.id.seatImg)?.borderColor = ContextCompat.getColorStateList(it, R.color.color_DD4872)
                }
            } else if (blueSideList.contains(item)) {
                //1.2 如果包含 蓝方
                helper?.getView<ImageView>(R.id.ivSelectState)?.visibility = View.VISIBLE
                helper?.getView<ImageView>(R.id.ivSelectState)?.setImageResource(R.drawable.icon_group_battle_select_blue)
                helper?.itemView?.context?.also { it ->
                    helper.getView<RoundImageView>(R.id.seatImg)?.borderColor = ContextCompat.getColorStateList(it, R.color.color_41BDE6)
                }
            } else {
                //1.3 无队伍
                helper?.getView<ImageView>(R.id.ivSelectState)?.visibility = View.GONE
                helper?.itemView?.context?.also { it ->
                    helper.getView<RoundImageView>(R.id.seatImg)?.borderColor = ContextCompat.getColorStateList(it, R.color.transparent)
                }

            }
            // 2.昵称
            helper?.getView<TextView>(R.id.tvNickname)?.text = item.chat_info?.nickname ?: ""
            // 3.头像
            ImageRequestUtils.requestImage2(helper?.getView<ImageView>(R.id.seatImg), item.chat_info?.avatar, Int.MAX_VALUE, Int.MAX_VALUE, R.drawable.default_user_bg)
        } else {
            // 2.昵称
            helper?.getView<TextView>(R.id.tvNickname)?.text = ""
            // 3.头像
            helper?.getView<ImageView>(R.id.seatImg)?.setImageResource(R.drawable.seat_empty_img)
            // 1.队伍
            helper?.getView<ImageView>(R.id.ivSelectState)?.visibility = View.GONE
            // The transparent border clears any side colour left on a recycled view by an occupied
            // seat.
            helper?.itemView?.context?.also { it ->
                helper.getView<RoundImageView>(R.id.seatImg)?.borderColor = ContextCompat.getColorStateList(it, R.color.transparent)
            }
        }
    }

    fun getSelectSize(): Int {
        // Both lists are summed, so an item present in both is counted twice, for example 2 red
        // plus 1 blue gives 3.
        return redSideList.size + blueSideList.size
    }

    /**
     * Only the lists are emptied; rows already drawn keep their marks until the adapter redraws.
     */
    fun clear() {
        redSideList.clear()
        blueSideList.clear()
    }
}
