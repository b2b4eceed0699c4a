/*
 * Binds one family join request row. The row shows the applicant's avatar, nickname, sex styling,
 * age and constellation, user level and a position number that starts at 1. It registers child
 * clicks on agree, disagree and the avatar for the hosting screen to handle.
 */
package com.renranex.roar.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyApplyItemBean
import com.renranex.roar.utils.FamilyHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

class FamilyApplyAdapter :
    BaseQuickAdapter<FamilyApplyItemBean, BaseViewHolder>(R.layout.layout_family_apply_item) {

    private var type = 0;
    override fun convert(helper: BaseViewHolder?, item: FamilyApplyItemBean?) {
        item?.run {
            ImageLoadHelper.imageUrlImageView(avatar,helper?.getView(R.id.ivCover),R.drawable.default_user_bg,ScreenUtil.dp2px(48),ScreenUtil.dp2px(48))
            val tvInfo =  helper?.getView<TextView>(R.id.tvInfo)
            helper?.getView<TextView>(R.id.tvFamilyName)?.text = nickname
            FamilyHelper.setUserSex(sex,tvInfo,helper?.getView<RoundRelativeLayout>(R.id.ll1),helper?.getView(R.id.ivSex))
            tvInfo?.text = "·${age} 岁·${constellation}"

            // If the level object or its value is missing, level 0 is shown.
            LevelTagUtils.setUserLevel(helper?.getView(R.id.ivLevel),level?.level?:0,ScreenUtil.dp2px(12))
            // The number is the holder's adapter position plus one at bind time, so the first row
            // shows 1.
            helper?.getView<TextView>(R.id.tvSort)?.text = "${helper!!.adapterPosition+1}"
            helper?.apply {
                addOnClickListener(R.id.btnAgree, R.id.btnDisagree, R.id.ivCover)
            }
        }
    }

    fun setType(type: Int) {
        this.type = type
    }
}
