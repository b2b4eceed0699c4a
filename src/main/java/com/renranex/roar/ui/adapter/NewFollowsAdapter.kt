/*
 * Binds one followed user's FriendData into a recycled list row: avatar, name, level badge, a
 * sex·age·region line, an intimacy value, one status tag, a follow-state button and a relation
 * label. Each view is set or hidden on every bind, because a row reused for another user keeps
 * whatever the last bind left in it. The follow-state button is the only child view registered for
 * clicks, so its taps reach the adapter's item-child click listener instead of being handled here.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FriendData
import com.renranex.roar.utils.ImageLoader2
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

/**
 * 新关注页
 */
class NewFollowsAdapter : BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.new_follow_list_item_layout) {

    override fun convert(holder: BaseViewHolder?, data: FriendData?) {
        // The avatar is requested at 40dp square, with R.drawable.default_user_bg passed as the
        // placeholder.
        ImageLoader2.imageUrlImageView(data?.avatar, holder?.getView(R.id.avatarIv), R.drawable.default_user_bg, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40))
        holder?.setText(R.id.nameTv, data?.nickname)
        // A missing level object or level value falls back to 0 before the badge is drawn.
        LevelTagUtils.setUserLevel(holder?.getView<TextView>(R.id.level), data?.level?.level ?: 0, ScreenUtil.dp2px(14))
        // Only sex == 1 gives "男"; any other value, null included, gives "女".
        val sex = if (data?.sex == 1) {
            "男"
        } else {
            "女"
        }
        // For sex 1, age 25, province A and city B the line reads "男·25岁·A-B".
        holder?.setText(R.id.tv_userInfo, sex + "·" + "${data?.age}岁·${data?.address?.province}-${data?.address?.city}")
        // A score below 0.00001, or a missing one read as 0.0, hides the value, so zero and tiny
        // remainders show nothing.
        if ((data?.friendliness_score ?: 0.0) < 0.00001) {
            holder?.getView<TextView>(R.id.intimacyValue)?.visibility = View.GONE
        } else {
            holder?.getView<TextView>(R.id.intimacyValue)?.visibility = View.VISIBLE
            holder?.setText(R.id.intimacyValue, "${data?.friendliness_score}℃")
        }
        // The game type is tested before the online status, so a user in a SPY or DATING room gets
        // that tag even when also online or chatting.
        if (data?.room_game_type == "SPY") { // "DATING"  相亲  "SPY" 谁是卧底
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
            holder?.setText(R.id.tagTv, "谁是卧底")
            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_undercover_bg)
        } else if (data?.room_game_type == "DATING") {
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
            holder?.setText(R.id.tagTv, "相亲中")
            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_dating_bg)
        } else if (data?.online_status == "OFFLINE") { // "ONLINE"  在线    "OFFLINE"  离线    "CHATING"  连麦中
            // OFFLINE and any unknown or missing status both hide the tag, which also clears text
            // a recycled row may still show.
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.GONE
        } else if (data?.online_status == "ONLINE") {
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
            holder?.setText(R.id.tagTv, "在线")
            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#EC265F"))
            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_online_bg)
        } else if (data?.online_status == "CHATING") {
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
            holder?.setText(R.id.tagTv, "连麦中")
            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_reliao_bg)
        } else {
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.GONE
        }
        // 关注状态：FOLLOW 已关注，FRIEND 互关
        when (data?.follow_status) {
            "FRIEND" -> {
                holder?.setText(R.id.stateTv, "互相关注")
                holder?.getView<RoundTextView>(R.id.stateTv)?.setTextColor(Color.parseColor("#151922"))
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setBackgroundColor(Color.parseColor("#ffffff"))
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setStrokeWidth(1)
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setStrokeColor(Color.parseColor("#151922"))
            }
            "FOLLOW" -> {
                holder?.setText(R.id.stateTv, "已关注")
                holder?.getView<RoundTextView>(R.id.stateTv)?.setTextColor(Color.parseColor("#9297A2"))
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setBackgroundColor(Color.parseColor("#ffffff"))
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setStrokeWidth(1)
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setStrokeColor(Color.parseColor("#9297A2"))
            }
        }

        // A missing relation type is passed as an empty string and a missing one-day flag as
        // false.
        UserHelper.getRelationType(data?.relationType?:"", data?.isOneDayCp()?:false, holder?.getView(R.id.tvRelation))

        holder?.addOnClickListener(R.id.stateTv)
    }
}
