/*
 * Binds one row of a family list from a FamilyInfoEntity. The row shows a recommend badge or a
 * rank number, the avatar, name, member count, weekly activity and level icon. It also has an
 * apply button whose label and enabled state follow apply_status. The button is registered as a
 * child click, so the hosting screen handles its taps through the base adapter's child click
 * listener.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyInfoEntity
import com.renranex.roar.utils.FamilyHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class FamilyActiveAdapter :
    BaseQuickAdapter<FamilyInfoEntity, BaseViewHolder>(R.layout.family_active_item) {
    override fun convert(helper: BaseViewHolder?, item: FamilyInfoEntity?) {
        item?.run {
            // Top items show the recommend badge instead of a rank, and all other items show index
            // as their rank text.
            if (item.isTop) {
                helper?.getView<View>(R.id.ivRecommend)?.visibility = View.VISIBLE
                helper?.getView<View>(R.id.tvSort)?.visibility = View.GONE
            } else {
                helper?.getView<View>(R.id.ivRecommend)?.visibility = View.GONE
                helper?.getView<View>(R.id.tvSort)?.visibility = View.VISIBLE

                helper?.getView<TextView>(R.id.tvSort)?.text = item.index.toString()
            }

            // The avatar is requested at 40dp square, with default_user_bg as the placeholder.
            ImageLoadHelper.imageUrlImageViewV1(
                this.avatar,
                helper?.getView(R.id.ivCover),
                R.drawable.default_user_bg,
                ScreenUtil.dp2px(40),
                ScreenUtil.dp2px(40)
            )

            helper?.getView<TextView>(R.id.tvFamilyName)?.text = this.name
            helper?.getView<TextView>(R.id.tvMemberCount)?.text = this.user_cnt.toString()
            helper?.getView<TextView>(R.id.tvActiveCount)?.text = this.week_active_val
            // The three known statuses map to 申请 (enabled), and to 申请中 and 已满员 (both disabled).
            helper?.getView<Button>(R.id.btnApply)?.apply {
                when (item.apply_status) {
                    "ALLOW_APPLY" -> {
                        text = "申请"
                        isEnabled = true
                    }
                    "APPLIED"     -> {
                        text = "申请中"
                        isEnabled = false
                    }
                    "USER_FULL"   -> {
                        text = "已满员"
                        isEnabled = false
                    }
                }
            }


            helper?.apply {
                addOnClickListener(R.id.btnApply)
            }

            FamilyHelper.setFamilyLevel(helper?.getView<ImageView>(R.id.ivLevel), item.home_group_level, 25, 12)
        }
    }
}
