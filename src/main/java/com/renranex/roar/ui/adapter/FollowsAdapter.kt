/*
 * Binds a FriendData record into a follow-list row: avatar, nickname, level badge, province-city
 * line, age in a gender-coloured chip, an optional intimacy value, a status tag, a follow-state
 * button and a relationship label. Every access goes through the nullable holder and data, so a
 * null record still binds, with fallbacks or the text "null" in its fields. The status tag and the
 * gender chip are set in every branch. The follow-state button is only restyled for the two follow
 * states it knows.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FriendData
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.ImageLoader2
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class FollowsAdapter : BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.follow_list_item_layout) {


    override fun convert(holder: BaseViewHolder?, data: FriendData?) {
        // The avatar is requested at 40 by 40 dp, with default_user_bg as the fallback image.
        ImageLoader2.imageUrlImageView(data?.avatar,holder?.getView(R.id.avatarIv),R.drawable.default_user_bg,
            ScreenUtil.dp2px(40),ScreenUtil.dp2px(40))
        holder?.setText(R.id.nameTv,data?.nickname)
        // A missing level object is passed as level 0, with a size argument of 14 dp.
        LevelTagUtils.setUserLevel(holder?.getView(R.id.level),data?.level?.level ?: 0,ScreenUtil.dp2px(14))
        // Province "Guangdong" and city "Shenzhen" give "Guangdong-Shenzhen". A missing address or
        // part prints "null" in its place, because Kotlin string templates render null that way.
        holder?.setText(R.id.location,"${data?.address?.province}-${data?.address?.city}")
        holder?.setText(R.id.years,"${data?.age}")

        // Only sex 1 gets the male icon and chip. Any other value, including null, gets the female
        // styling.
        if(data?.sex == 1){
            holder?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.male_icon)
            holder?.getView<LinearLayout>(R.id.yearsLayout)?.setBackgroundResource(R.drawable.shape_sex_male_bg)
        }else{
            holder?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.female_icon)
            holder?.getView<LinearLayout>(R.id.yearsLayout)?.setBackgroundResource(R.drawable.shape_sex_female_bg)
        }

        // A score below 0.00001, or a missing score, hides the value. For example, 0.0 is hidden
        // and 12.5 is shown as "12.5℃".
        if((data?.friendliness_score ?: 0.0) < 0.00001){
            holder?.getView<TextView>(R.id.intimacyValue)?.visibility = View.GONE
        }else{
            holder?.getView<TextView>(R.id.intimacyValue)?.visibility = View.VISIBLE
            holder?.setText(R.id.intimacyValue,"${data?.friendliness_score}℃")
        }

        // The room game type is checked first, so the SPY and DATING tags replace any
        // online-status tag.
        if(data?.room_game_type == "SPY"){
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
            holder?.setText(R.id.tagTv,"谁是卧底")
            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_undercover_bg)

        }else if(data?.room_game_type == "DATING"){
            holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
            holder?.setText(R.id.tagTv,"相亲中")
            holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
            holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_dating_bg)
        }else{
            // Statuses other than ONLINE and CHATING hide tagTv.
            if(data?.online_status == "OFFLINE"){
                holder?.getView<TextView>(R.id.tagTv)?.visibility = View.GONE

            }else if(data?.online_status == "ONLINE"){
                holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
                holder?.setText(R.id.tagTv,"在线")
                holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#EC265F"))
                holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_online_bg)

            }else if(data?.online_status == "CHATING"){
                holder?.getView<TextView>(R.id.tagTv)?.visibility = View.VISIBLE
                holder?.setText(R.id.tagTv,"连麦中")
                holder?.getView<TextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                holder?.getView<TextView>(R.id.tagTv)?.setBackgroundResource(R.drawable.shape_reliao_bg)

            }else{
                holder?.getView<TextView>(R.id.tagTv)?.visibility = View.GONE
            }
        }

        // Only FOLLOW and FRIEND restyle stateTv. Any other value leaves the text, colour and
        // stroke from the layout or from an earlier bind of this recycled row.
        when(data?.follow_status){
            "FOLLOW" ->{
                holder?.setText(R.id.stateTv,"已关注")
                holder?.getView<RoundTextView>(R.id.stateTv)?.setTextColor(Color.parseColor("#9297A2"))
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setBackgroundColor(Color.parseColor("#ffffff"))
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setStrokeWidth(1)
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setStrokeColor(Color.parseColor("#9297A2"))

            }
            "FRIEND" ->{
                holder?.setText(R.id.stateTv,"互相关注")
                holder?.getView<RoundTextView>(R.id.stateTv)?.setTextColor(Color.parseColor("#151922"))
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setBackgroundColor(Color.parseColor("#ffffff"))
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setStrokeWidth(1)
                holder?.getView<RoundTextView>(R.id.stateTv)?.delegate?.setStrokeColor(Color.parseColor("#151922"))
            }
        }

        // A missing relation type becomes an empty string and a missing one-day flag becomes false
        // before both are passed along with the tvRelation view.
        UserHelper.getRelationType(data?.relationType ?: "",data?.isOneDayCp ?: false,holder?.getView(R.id.tvRelation))

        // Taps on stateTv go to the adapter's item-child click listener rather than the row's item
        // click listener.
        holder?.addOnClickListener(R.id.stateTv)
    }
}
