/*
 * Binds each FriendData into a fan list row. The row shows avatar, name, level tag, location, age,
 * sex styling, intimacy, a status tag, the follow state and a relation tag. All binding runs
 * inside one try block that swallows any exception, so a failure part way leaves the remaining
 * views showing whatever a recycled holder held before. Taps on the follow-state view are handed
 * to the adapter's child-click listener.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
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

class FansAdapter : BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.fans_list_item_layout) {

    override fun convert(holder: BaseViewHolder?, data: FriendData?) {
        try {
            // The avatar is loaded at 40dp by 40dp, with default_user_bg as the fallback drawable.
            ImageLoadHelper.imageUrlImageView(data?.avatar, holder?.getView(R.id.avatarIv), R.drawable.default_user_bg, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40))
            holder?.setText(R.id.nameTv, data?.nickname)
            // A missing level object or level value is passed as level 0.
            LevelTagUtils.setUserLevel(holder?.getView(R.id.level), data?.level?.level ?: 0 , ScreenUtil.dp2px(14))
            // A null address, province or city is shown as an empty part.
            holder?.setText(R.id.location, "${data?.address?.province.orEmpty()}-${data?.address?.city.orEmpty()}")
            holder?.setText(R.id.years, "${data?.age}")

            // Only sex 1 gets the male styling; any other value, null included, gets the female
            // icon and background.
            if (data?.sex == 1) {
                holder?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.male_icon)
                holder?.getView<LinearLayout>(R.id.yearsLayout)?.setBackgroundResource(R.drawable.shape_sex_male_bg)
            } else {
                holder?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.female_icon)
                holder?.getView<LinearLayout>(R.id.yearsLayout)?.setBackgroundResource(R.drawable.shape_sex_female_bg)
            }
            // The Elvis default applies before the comparison, so a null score counts as 0.0. Any
            // score below 1e-5, negatives included, hides the intimacy view.
            if(data?.friendliness_score ?: 0.0 <1e-5){
                holder?.getView<TextView>(R.id.intimacyValue)?.apply {
                    visibility = View.GONE
                }
            }else{
                holder?.getView<TextView>(R.id.intimacyValue)?.apply {
                    visibility = View.VISIBLE
                }
                // The raw Double is printed, so a score of 12.0 shows as "12.0℃".
                holder?.setText(R.id.intimacyValue, "${data?.friendliness_score}℃")
            }



            // A game type takes precedence over online status. An online status other than the
            // ones listed hides the tag.
            if (data?.room_game_type == "SPY") {
                holder?.getView<TextView>(R.id.tagTv)?.apply { visibility = View.VISIBLE }
                holder?.setText(R.id.tagTv, "谁是卧底")
                holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_undercover_bg)
            } else if(data?.room_game_type == "DATING") {
                holder?.getView<TextView>(R.id.tagTv)?.apply { visibility = View.VISIBLE }
                holder?.setText(R.id.tagTv, "相亲中")
                holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_dating_bg)
            } else if (data?.online_status == "OFFLINE") {
                // An offline user has the tag hidden, just as for an unknown status below.
                holder?.getView<TextView>(R.id.tagTv)?.apply { visibility = View.GONE }
            } else if (data?.online_status == "ONLINE") {
                holder?.getView<TextView>(R.id.tagTv)?.apply { visibility = View.VISIBLE }
                holder?.setText(R.id.tagTv, "在线")
                holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#EC265F"))
                holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_online_bg)
            } else if (data?.online_status == "CHATING") {
                holder?.getView<TextView>(R.id.tagTv)?.apply { visibility = View.VISIBLE }
                holder?.setText(R.id.tagTv, "连麦中")
                holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_reliao_bg)
            } else {
                holder?.getView<TextView>(R.id.tagTv)?.apply { visibility = View.GONE }
            }
            //关注状态
            when(data?.follow_status) {
                "FRIEND" -> {
                    // Only FRIEND and FOLLOW change stateTv. Any other status, null included,
                    // leaves the text and background from the previously bound row.
                    holder?.setText(R.id.stateTv, "互相关注")
                    holder?.getView<TextView>(R.id.stateTv)?.setBackgroundResource(R.drawable.grey_with_boarder_shape)
                }
                "FOLLOW" -> {
                    holder?.setText(R.id.stateTv, "关注")
                    holder?.getView<TextView>(R.id.stateTv)?.setBackgroundResource(R.drawable.gradient_btn_bg)
                }
            }

            //关系
            UserHelper.getRelationType(
                data?.relationType,
                data?.isOneDayCp ?: false,
                holder?.getView<RoundTextView>(R.id.tvRelation)
            )
            // An exception earlier in the block skips this registration for the row.
            holder?.addOnClickListener(R.id.stateTv)
        } catch ( e: Exception) {}
    }
}
