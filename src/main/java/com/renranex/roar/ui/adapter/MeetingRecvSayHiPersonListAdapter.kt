/*
 * Binds received say-hi entries with the sender's nickname, a 40dp avatar, a province-city
 * location, age, the message, a relative time and a level badge, styled by sex. Avatar taps go to
 * a SayHiClickListener built with this adapter and the item. The reply button and head layout are
 * registered as child clicks for the adapter's listener.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.draridex.hwpeiyuyin.R

class MeetingRecvSayHiPersonListAdapter : BaseQuickAdapter<MeetingSayHiPersonListResult.Data, BaseViewHolder>(R.layout.meeting_recv_sayhi_person_item) {
    override fun convert(helper: BaseViewHolder?, item: MeetingSayHiPersonListResult.Data?) {
        helper?.setText(R.id.nickName, item?.user?.nickname)
        ImageRequestUtils.requestImage(helper?.getView<ImageView>(R.id.pic), item?.user?.avatar, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg)
        helper?.setText(R.id.location, "${item?.user?.address?.province}-${item?.user?.address?.city}")
        helper?.setText(R.id.years, "${item?.user?.age}")
        helper?.getView<ImageView>(R.id.pic)?.setOnClickListener(SayHiClickListener(this, item))
        helper?.setText(R.id.msgContent, item?.message)
        // Only sex 1 uses the male styling; any other value, including null, uses the female
        // styling.
        if (item?.user?.sex == 1){
            helper?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.male_icon)
            helper?.getView<LinearLayout>(R.id.yearsLayout)?.setBackgroundResource(R.drawable.shape_sex_male_bg)
        }else{
            helper?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.female_icon)
            helper?.getView<LinearLayout>(R.id.yearsLayout)?.setBackgroundResource(R.drawable.shape_sex_female_bg)
        }

        // isChatRedPacket must be exactly true to show the voice reply label. False or null shows
        // the plain reply label.
        helper?.getView<TextView>(R.id.replyBtn)?.let {
            it.text = mContext.getString(
                if (item?.isChatRedPacket == true) R.string.reply_with_voice
                else R.string.reply
            )
        }
        helper?.addOnClickListener(R.id.replyBtn)
        helper?.addOnClickListener(R.id.headLayout)

        // The time is cleared first so a recycled row does not keep an older time when item.time
        // is null. The view id comes from the io.rong.imkit R class.
        helper?.setText(io.rong.imkit.R.id.time, "")
        item?.time?.let {
            // The string is parsed into a long with the pattern yyyy-MM-dd HH:mm:ss, and
            // parseMessageTime then formats that long for display.
            val time = TimeUtils.stringToLong(it, "yyyy-MM-dd HH:mm:ss")
            helper?.setText(io.rong.imkit.R.id.time, TimeUtils.parseMessageTime(time))
        }

        // A missing level falls back to 1, and the badge is drawn at 14dp.
        LevelTagUtils.setUserLevel(helper?.getView<TextView>(R.id.userLevel), item?.user?.level?.level ?: 1, ScreenUtil.dp2px(14))

    }
}
