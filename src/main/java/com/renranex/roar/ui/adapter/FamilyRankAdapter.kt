/*
 * Binds one ranked family member per row: avatar, nickname, sex styling, age and constellation,
 * level tag, a value chosen by rankType, and a rank number. The rank number comes from the row
 * position. The caller picks the ranking with setType before rows are bound. Avatar taps go to the
 * adapter's child click listener.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyRankBean
import com.renranex.roar.utils.FamilyHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

class FamilyRankAdapter : BaseQuickAdapter<FamilyRankBean, BaseViewHolder>(R.layout.layout_family_rank_item) {
    /**
     * A value of 0 selects weekly prestige, and any other value selects weekly activity.
     */
    private var rankType:Int=0

    fun setType(type: Int) {
        rankType = type
    }

    override fun convert(helper: BaseViewHolder?, item: FamilyRankBean?) {
        if(item!=null){
            ImageLoadHelper.imageUrlImageView(
                item.avatar, helper?.getView(R.id.ivCover),
                R.drawable.default_user_bg, ScreenUtil.dp2px(48), ScreenUtil.dp2px(48)
            )
            var info = helper?.getView<TextView>(R.id.tvInfo)
            helper?.getView<TextView>(R.id.tvFamilyName)?.text = item.nickname
            FamilyHelper.setUserSex(item.sex,
                info,helper?.getView<RoundRelativeLayout>(R.id.ll1)
                ,helper?.getView<ImageView>(R.id.ivSex)
            )
            info?.text = "·" + item.age + " 岁·" + item.constellation

            LevelTagUtils.setUserLevel(helper?.getView<TextView>(R.id.ivLevel),
                item.level?.level ?: 0, ScreenUtil.dp2px(12))

            when (rankType) {
                0 -> {
                    helper?.getView<TextView>(R.id.tvValue)?.text="周声望：${item.week_prestige_val}"
                }
                else -> {
                    helper?.getView<TextView>(R.id.tvValue)?.text="周活跃：${item.week_active_val}"
                }
            }
            // The rank is the 1-based adapter position, not a field of the bean. Position 0 reads
            // 1, and position 9 reads 10.
            helper?.getView<TextView>(R.id.tvSort)?.text="${helper!!.adapterPosition+1}"
            // This lets a tap on the avatar reach the child click listener.
            helper?.addOnClickListener(R.id.ivCover)
        }
    }
}
