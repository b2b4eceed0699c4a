/*
 * Binds one row of the family admin list from a SimpleUserResult. The row shows the profile
 * avatar, level icon and nickname, then an age and constellation line with a sex icon in front.
 * Its remove-manager button is registered as a child click for the hosting screen.
 */
package com.renranex.roar.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class FamilyGroupManagerAdpter :
    BaseQuickAdapter<SimpleUserResult, BaseViewHolder>(R.layout.family_group_admin_item) {

    override fun convert(helper: BaseViewHolder?, item: SimpleUserResult?) {
        ImageLoadHelper.imageUrlImageViewUserProfile(item?.avatar,helper?.getView(R.id.head_pic))

        LevelTagUtils.setUserLevel(helper?.getView(R.id.level_icon),item?.level?.level?:0,ScreenUtil.dp2px(12))
        helper?.setText(R.id.nick_name, item?.nickname)
        val location = helper?.getView<TextView>(R.id.location)
        // If the item is null, both values are printed as null in the text.
        location?.text = "·${item?.age} 岁·${item?.constellation}"
        helper?.addOnClickListener(R.id.removeManagerBtn)
        // Only sex 1 picks the female icon; any other value, including null, gets the male icon.
        if (item?.sex == 1) {
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.femal_icon_2)
            location?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.male_icon)
            location?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }
}
