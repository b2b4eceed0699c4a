/*
 * Binds one friend row: avatar, nickname, level tag, a sex·age·province-city line, an optional
 * intimacy score, one status tag, a follow-state button and a relation tag. The status tag follows
 * a fixed priority: the room game type comes first, then the online status, and the tag is hidden
 * otherwise. The follow-state button is registered for the adapter's item-child clicks on every
 * row.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.UserIMExtraInfo
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class RongFriendAdapter : BaseQuickAdapter<UserIMExtraInfo, BaseViewHolder>(R.layout.rong_friend_list_item_layout) {

    override fun convert(holder: BaseViewHolder?, info: UserIMExtraInfo?) {
        ImageRequestUtils.requestImage(holder?.getView<ImageView>(R.id.avatarIv),
            info?.avatar, R.drawable.default_user_bg)
        holder?.setText(R.id.nameTv, info?.nickname)
        // A missing level is shown as level 0, at a 14dp tag size.
        LevelTagUtils.setUserLevel(holder?.getView<TextView>(R.id.level), info?.level
            ?: 0, ScreenUtil.dp2px(14))
        // Only sex 1 picks the first label; any other value, null included, picks the second.
        var sex = if (info?.sex == 1) "男" else "女"
        holder?.setText(R.id.mMyId, sex + "·" + info?.age.toString() + "岁·" + info?.address?.province + "-" + info?.address?.city)

        // A null score hides the intimacy view. Any score, 0 included, is shown with a degree
        // sign, e.g. 36 gives "36℃".
        if (info?.score != null) {
            holder?.setText(R.id.intimacyValue, info?.score.toString() + "℃")
            holder?.getView<TextView>(R.id.intimacyValue)?.visibility = View.VISIBLE
        } else holder?.getView<TextView>(R.id.intimacyValue)?.visibility = View.GONE
        // SPY and DATING override the online status: a user in such a room shows the game tag even
        // when also online or chatting.
        if (info?.room_game_type == "SPY") {
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE;

            holder?.setText(R.id.tagTv, "谁是卧底")

            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))

            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_undercover_bg)

        }
        else if(info?.room_game_type == "DATING"){
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE;

            holder?.setText(R.id.tagTv, "相亲中")

            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))

            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_dating_bg)

        }else if (info?.online_status== "OFFLINE") {
            // OFFLINE hides the tag, and so does any unrecognised status through the final else.
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.GONE;


        } else if (info?.online_status == "ONLINE") {
            //在线状态
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE;

            holder?.setText(R.id.tagTv, "在线")

            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#EC265F"))

            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_online_bg)

        } else if (info?.online_status== "CHATING") {
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE;

            holder?.setText(R.id.tagTv, "连麦中")

            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_reliao_bg)

        } else {
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.GONE;
        }


        // Only FRIEND and FOLLOW set the button; any other value leaves the text and background
        // from the view's previous binding.
        when (info?.follow_status) {
            "FRIEND" -> {
                //互相关注
                holder?.setText(R.id.stateTv, "互相关注")
                holder?.getView<TextView>(R.id.stateTv)?.setBackgroundResource(R.drawable.grey_with_boarder_shape)
            }
            "FOLLOW" -> {
                holder?.setText(R.id.stateTv, "关注")
                holder?.getView<TextView>(R.id.stateTv)?.setBackgroundResource(R.drawable.gradient_btn_bg)
            }
        }

        // A missing one_day_cp flag is treated as false before UserHelper.getRelationType fills
        // the relation view.
        UserHelper.getRelationType(info?.relation_type,info?.one_day_cp?:false,holder?.getView<RoundTextView>(R.id.tvRelation))

        holder?.addOnClickListener(R.id.stateTv)

    }
}
