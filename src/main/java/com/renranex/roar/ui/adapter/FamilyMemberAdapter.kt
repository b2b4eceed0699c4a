/*
 * Binds one family member per row: avatar, nickname, sex styling, age and constellation, level
 * tag, total prestige, weekly activity and a role badge. The kick-out button's visibility depends
 * on homeGroupId, which comes from setId. That value is compared with the signed-in user's home
 * group from UserHelper, so setId should run before rows are bound. Button taps go to the
 * adapter's child click listener.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyMemberEntity
import com.renranex.roar.utils.FamilyHelper
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.LevelTagUtils
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

class FamilyMemberAdapter : BaseQuickAdapter<FamilyMemberEntity, BaseViewHolder>(R.layout.item_family_member) {
    /**
     * Group whose members are listed. It stays 0 until setId is called, and a null id is also
     * stored as 0.
     */
    private var homeGroupId:Int=0

    override fun convert(helper: BaseViewHolder?, item: FamilyMemberEntity?) {
        if (item != null) {
            ImageLoadHelper.imageUrlImageView(
                item.avatar,helper?.getView(R.id.ivCover),
                R.drawable.default_user_bg,
                ScreenUtil.dp2px(44), ScreenUtil.dp2px(44)
            )
            helper?.getView<TextView>(R.id.tvName)?.text = item.nickname
            var info = helper?.getView<TextView>(R.id.tvInfo)
            FamilyHelper.setUserSex(item.sex,
                    info,helper?.getView<RoundRelativeLayout>(R.id.ll1),
                    helper?.getView<ImageView>(R.id.ivSex)
            )

            // The room tag shows only when chat_room_id is present and converts to an Int above 0.
            // Both branches set visibility because a recycled row keeps the previous row's state.
            if (item.chat_room_id != null && item.chat_room_id!!.toInt() > 0) {
                helper?.getView<View>(R.id.tagTv)?.visibility = View.VISIBLE
            } else {
                helper?.getView<View>(R.id.tagTv)?.visibility = View.GONE
            }
            // The button is registered for the child click listener even when the checks below
            // hide it.
            helper?.addOnClickListener(R.id.btnKickOut)

            // Kick-out is offered only when the listed group is the user's own group, the user is
            // its OWNER, and the row is not the user's own entry. For example, an owner sees the
            // button on every member except themself, while a MANAGER sees it on none.
            if (UserHelper.getUserInfo()?.homeGroupInfo?.id == homeGroupId) {
                if (UserHelper.getUserInfo()?.homeGroupInfo?.role == "OWNER") {

                    if(item.user_id == UserHelper.getUserId()){
                        helper?.getView<View>(R.id.btnKickOut)?.visibility = View.GONE
                    }else{
                        helper?.getView<View>(R.id.btnKickOut)?.visibility = View.VISIBLE
                    }
                } else {
                    helper?.getView<View>(R.id.btnKickOut)?.visibility = View.GONE
                }
            }else{
                helper?.getView<View>(R.id.btnKickOut)?.visibility = View.GONE
            }

            // This text is assigned after setUserSex has been handed the same TextView, so this
            // assignment comes last.
            info?.text = "·" + item.age + " 岁·" + item.constellation
            LevelTagUtils.setUserLevel(helper?.getView<TextView>(R.id.ivLevel),
                item.level?.level ?: 0, ScreenUtil.dp2px(12))
            helper?.getView<TextView>(R.id.tvTotalPopularity)?.text = "总声望：" + item.total_prestige_val
            helper?.getView<TextView>(R.id.tvWeekActiveCount)?.text = "周活跃：" + item.week_active_val
            var patriarch = helper?.getView<TextView>(R.id.ivTagPatriarch)

            // role badge: shown for OWNER and MANAGER, hidden otherwise
            when (item.role) {
                "OWNER" -> {
                    patriarch?.visibility = View.VISIBLE
                    patriarch?.setBackgroundResource(R.drawable.shape_family_role_patriarch_tag)
                    patriarch?.setTextColor(ContextCompat.getColor(patriarch?.context!!, R.color.color_956009))
                    patriarch?.text = "族长"
                }
                "MANAGER" -> {
                    patriarch?.visibility = View.VISIBLE
                    patriarch?.setBackgroundResource(R.drawable.shape_family_role_manager_tag)
                    patriarch?.setTextColor(ContextCompat.getColor(patriarch?.context!!, R.color.white))
                    patriarch?.text = "管理"
                }
                else -> {
                    patriarch?.visibility = View.GONE
                }
          }
        }
    }

    /**
     * The screen calls this to set the group these rows belong to.
     */
    fun setId(id: Int?) {
        homeGroupId = id?:0
    }
}
