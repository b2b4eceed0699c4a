/*
 * Binds each liked-person entry to a row showing nickname, 40dp avatar, location, age, sex badges,
 * relative time and level tag. Tapping the avatar opens that user's home page directly, while
 * itemLayout taps go to the adapter's child click listener.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.ui.activity.UserHomeActivity
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.TimeUtils
import com.draridex.hwpeiyuyin.R

class MyLikePersonListAdapter : BaseQuickAdapter<MeetingSayHiPersonListResult.Data, BaseViewHolder>(R.layout.my_like_person_item) {

    override fun convert(helper: BaseViewHolder?, item: MeetingSayHiPersonListResult.Data?) {
        helper?.setText(R.id.nickName, item?.user?.nickname)
        val headPic = helper?.getView<ImageView>(R.id.pic)
        ImageRequestUtils.requestImage(headPic, item?.user?.avatar, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg)
        helper?.setText(R.id.location, "${item?.user?.address?.province}-${item?.user?.address?.city}")
        helper?.setText(R.id.years, (item?.user?.age).toString())
        helper?.getView<ImageView>(R.id.pic)?.setOnClickListener {
            // A missing user id falls back to 0 when starting the home page.
            UserHomeActivity.startActivity(mContext, item?.user?.id?.toInt() ?: 0)
        }
        // Only sex == 1 gets the male icon and background; any other value, null included, gets
        // the female ones.
        if (item?.user?.sex == 1) {
            helper?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.male_icon)
            helper?.getView<LinearLayout>(R.id.yearsLayout)?.setBackgroundResource(R.drawable.shape_sex_male_bg)
        } else {
            helper?.getView<TextView>(R.id.sexType)?.setBackgroundResource(R.drawable.female_icon)
            helper?.getView<LinearLayout>(R.id.yearsLayout)?.setBackgroundResource(R.drawable.shape_sex_female_bg)
        }
        // Clear the time first so a recycled row whose item has no time does not keep the previous
        // entry's text.
        helper?.setText(io.rong.imkit.R.id.time, "")
        item?.time?.let {
            // The string must match yyyy-MM-dd HH:mm:ss before it is turned into the relative
            // message time.
            val sendTime = TimeUtils.stringToLong(it, "yyyy-MM-dd HH:mm:ss")
            helper?.setText(io.rong.imkit.R.id.time, TimeUtils.parseMessageTime(sendTime))
        }

        // A missing level defaults to 1, and the tag is sized at 14dp.
        LevelTagUtils.setUserLevel(helper?.getView<TextView>(R.id.userLevel), item?.user?.level?.level
                ?: 1, ScreenUtil.dp2px(14))
        helper?.addOnClickListener(R.id.itemLayout)
    }
}
