/*
 * Binds each FriendData to a fans-list row with avatar, name, level tag, a sex·age·location line,
 * an intimacy value, a status tag, a follow-state button and a relation badge. The status tag
 * gives precedence to the room game type and only falls back to online status when the user is in
 * neither kind of game room. Every visibility-driven view is set in each branch because rows are
 * recycled between items.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FriendData
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class NewFansAdapter : BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.new_fans_list_item_layout) {
    override fun convert(helper: BaseViewHolder?, item: FriendData?) {
        ImageLoadHelper.imageUrlImageView(item?.avatar, helper?.getView<ImageView>(R.id.avatarIv), R.drawable.default_user_bg, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40))
        helper?.setText(R.id.nameTv, item?.nickname)
        // A missing level defaults to 0 here.
        LevelTagUtils.setUserLevel(helper?.getView<TextView>(R.id.level), item?.level?.level
                        ?: 0, ScreenUtil.dp2px(14))
        // Only sex == 1 reads as male; any other value, null included, shows as female.
        val sex = if (item?.sex == 1) "男" else "女"
        // orEmpty turns a missing province or city into an empty string, leaving just the dash.
        helper?.setText(R.id.tv_userInfo, "$sex·${item?.age}岁·${item?.address?.province.orEmpty()}-${item?.address?.city.orEmpty()}")
        // Scores below 0.00001, including zero, negatives and a null score, hide the value; e.g. a
        // score of 36.5 shows as 36.5℃.
        if ((item?.friendliness_score ?: 0.0) < 0.00001) {
            helper?.getView<TextView>(R.id.intimacyValue)?.visibility = View.GONE
        } else {
            helper?.getView<TextView>(R.id.intimacyValue)?.visibility = View.VISIBLE
            helper?.setText(R.id.intimacyValue, "${item?.friendliness_score}℃")
        }

        // SPY and DATING rooms win over online status, so a user in such a room never shows 在线 or
        // 连麦中.
        if (item?.room_game_type == "SPY") {
            helper?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
            helper?.setText(R.id.tagTv, "谁是卧底")
            helper?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
            helper?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_undercover_bg)
        } else if (item?.room_game_type == "DATING") {
            helper?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
            helper?.setText(R.id.tagTv, "相亲中")
            helper?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
            helper?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_dating_bg)
        } else {
            // OFFLINE and any unrecognised status hide the tag; only ONLINE and CHATING show it.
            if (item?.online_status == "OFFLINE") {
                helper?.getView<TextView>(R.id.tagTv)?.visibility = View.GONE
            } else if (item?.online_status == "ONLINE") {
                helper?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
                helper?.setText(R.id.tagTv, "在线")
                helper?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#EC265F"))
                helper?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_online_bg)
            } else if (item?.online_status == "CHATING") {
                helper?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
                helper?.setText(R.id.tagTv, "连麦中")
                helper?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                helper?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_reliao_bg)

            } else {
                helper?.getView<TextView>(R.id.tagTv)?.visibility = View.GONE
            }
        }


        // Only FOLLOW and FRIEND change the button; any other status leaves the text and
        // background a recycled row already had.
        when (item?.follow_status) {
            "FOLLOW" -> {
                helper?.setText(R.id.stateTv, "关注")
                helper?.getView<TextView>(R.id.stateTv)?.setBackgroundResource(R.drawable.gradient_btn_bg)
            }
            "FRIEND" -> {
                helper?.setText(R.id.stateTv, "互相关注")
                helper?.getView<TextView>(R.id.stateTv)?.setBackgroundResource(R.drawable.grey_with_boarder_shape)
            }
        }

        // The relation type and the one-day CP flag, false when null, are passed to the
        // ChatPageRouter helper to fill tvRelation.
        UserHelper.ChatPageRouter.getRelationType(item?.relationType,item?.isOneDayCp ?: false,helper?.getView<RoundTextView>(R.id.tvRelation))
        // Clicks on stateTv and the avatar go to the adapter's child click listener rather than
        // being handled here.
        helper?.addOnClickListener(R.id.stateTv, R.id.avatarIv)
    }
}
