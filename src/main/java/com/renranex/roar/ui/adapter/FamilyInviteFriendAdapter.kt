/*
 * Binds one friend row in the family invite list. The row shows the avatar, nickname, sex icon, a
 * colored age and constellation line and the level icon. Its invite button is disabled and
 * relabeled once the friend has been invited, and button taps go out as child clicks through the
 * base adapter.
 */
package com.renranex.roar.ui.adapter

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyInviteFriendItem
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class FamilyInviteFriendAdapter :
    BaseQuickAdapter<FamilyInviteFriendItem, BaseViewHolder>(R.layout.family_invite_item) {

    /**
     * This hides the lint warning about building display text by concatenation, which is how the
     * age and constellation line is made.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: FamilyInviteFriendItem?) {
        item?.run {
            ImageLoadHelper.imageUrlImageView(avatar,helper?.getView(R.id.ivCover),R.drawable.default_user_bg,ScreenUtil.dp2px(48),ScreenUtil.dp2px(48))
            val tvInfo = helper?.getView<TextView>(R.id.tvInfo)
            helper?.getView<TextView>(R.id.tvFamilyName)?.text = nickname
            // sex 1 selects the male icon and color, and every other value takes the female
            // branch.
            if (sex == 1){
                helper?.getView<ImageView>(R.id.ivSex)?.setImageResource(R.drawable.icon_love_math_male)
                tvInfo?.setTextColor(ContextCompat.getColor(tvInfo.context, R.color.male_color))
            }else{
                helper?.getView<ImageView>(R.id.ivSex)?.setImageResource(R.drawable.icon_love_math_female)
                tvInfo?.setTextColor(ContextCompat.getColor(tvInfo.context, R.color.female_color))
            }
            tvInfo?.text = "·${age} 岁·${constellation}"
            helper?.addOnClickListener(R.id.btnInvite)
            LevelTagUtils.setUserLevel(helper?.getView(R.id.ivLevel),level?.level?:0,ScreenUtil.dp2px(12))
            helper?.getView<Button>(R.id.btnInvite)?.apply {
                // invited sets both the enabled state and the label, so an invited friend shows
                // 已邀请 and the button cannot be tapped again.
                isEnabled = !item.invited
                if (item.invited) {
                    text = "已邀请"
                } else {
                    text = "邀请"
                }
            }
        }
    }
}
