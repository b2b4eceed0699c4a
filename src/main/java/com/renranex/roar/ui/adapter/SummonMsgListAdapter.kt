/*
 * Binds rows of summon messages: the sender's avatar, nickname, location, age, sex styling and
 * level tag, a chat or accept button, an optional voice clip and a time. Clicks on the avatar go
 * to SummonUserClickListener, and clicks on the voice area go to VoiceClickListener, which gets
 * the wave icon in a Ref.ObjectRef and a fresh AnimationDrawable. The headLayout and toPrivChat
 * clicks are handed to the adapter's item-child click listener.
 */
package com.renranex.roar.ui.adapter

import kotlin.jvm.internal.Ref
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.SummonMsgListResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.utils.RongDateUtils

class SummonMsgListAdapter : BaseQuickAdapter<SummonMsgListResult.SummonMsgUser, BaseViewHolder>(R.layout.summon_msg_list) {

    override fun convert(helper: BaseViewHolder?, item: SummonMsgListResult.SummonMsgUser?) {

        helper?.setText(R.id.nickName, item?.user?.nickname)
        ImageRequestUtils.requestImage(
            helper?.getView(R.id.pic),
            item?.user?.avatar,
            ScreenUtil.dp2px(40),
            ScreenUtil.dp2px(40),
            R.drawable.default_user_bg
        )
        // A missing address, province or city is shown as an empty part, e.g. "-" when address
        // is absent.
        helper?.setText(R.id.location, "${item?.user?.address?.province.orEmpty()}-${item?.user?.address?.city.orEmpty()}")
        helper?.setText(R.id.years, "${item?.user?.age}")
        helper?.getView<ImageView>(R.id.pic)
            ?.setOnClickListener(SummonUserClickListener(this, item))

        // Only sex == 1 takes the male styling. Any other value, or a missing user, takes the
        // female styling. The chosen pronoun becomes sex and fills the accept_ta text below.
        val sex = if (item?.user?.sex == 1) {
            helper?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.male_icon)
            helper?.getView<LinearLayout>(R.id.yearsLayout)
                ?.setBackgroundResource(R.drawable.shape_sex_male_bg)
            "他"
        } else {
            helper?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.female_icon)
            helper?.getView<LinearLayout>(R.id.yearsLayout)
                ?.setBackgroundResource(R.drawable.shape_sex_female_bg)
            "她"
        }

        helper?.addOnClickListener(R.id.headLayout)

        helper?.addOnClickListener(R.id.toPrivChat)
        // With no user, or a user whose isOneDayCp is true, the button reads to_chat. Otherwise it
        // reads accept_ta with the pronoun inserted.
        if (item?.user?.isOneDayCp == true || item?.user == null) {
            helper?.setText(R.id.toPrivChat, mContext.getString(R.string.to_chat))
        } else {
            helper?.setText(R.id.toPrivChat, mContext.getString(R.string.accept_ta, sex))
        }

        // A null or empty localVoicePath hides the voice area and shows replyStating instead.
        if (TextUtils.isEmpty(item?.localVoicePath)) {
            helper?.getView<View>(R.id.waveLayout)?.visibility = View.GONE
            helper?.getView<View>(R.id.replyStating)?.visibility = View.VISIBLE
        } else {
            helper?.getView<View>(R.id.waveLayout)?.visibility = View.VISIBLE
            helper?.getView<View>(R.id.replyStating)?.visibility = View.GONE
            // The duration is followed by a double-quote mark, so 5 is shown as 5".
            helper?.getView<TextView>(R.id.msgContent)?.text = "${item?.getmVoiceDuration()}\""

            var waveIcon = helper?.getView<ImageView>(R.id.waveIcon)
            waveIcon?.setImageDrawable(mContext.resources.getDrawable(R.drawable.rc_ic_voice_receive))
            // A new animation drawable is fetched on each bind, so no two rows share one
            // animation.
            val animationDrawable =
                mContext.resources.getDrawable(R.drawable.rc_an_voice_receive) as AnimationDrawable
            helper?.getView<View>(R.id.waveLayout)?.setOnClickListener(
                VoiceClickListener(
                    this,
                    item,
                    Ref.ObjectRef<ImageView?>().apply { element = waveIcon },
                    animationDrawable
                )
            )
        }

        // The time is cleared first, so a recycled row whose item has no time does not show the
        // previous row's time.
        helper?.setText(io.rong.imkit.R.id.time, "")
        item?.time?.let {
            // The time string must match "yyyy-MM-dd HH:mm:ss". The parsed value is then formatted
            // in RongDateUtils' conversation-list style.
            var time = TimeUtils.stringToLong(
                it,
                "yyyy-MM-dd HH:mm:ss"
            )
            helper?.setText(
                io.rong.imkit.R.id.time,
                RongDateUtils.getConversationListFormatDate(time, mContext)
            )
        }

        // A missing level is shown as level 1.
        LevelTagUtils.setUserLevel(
            helper?.getView(R.id.userLevel),
            item?.user?.level?.level ?: 1,
            ScreenUtil.dp2px(14)
        )

    }
}
