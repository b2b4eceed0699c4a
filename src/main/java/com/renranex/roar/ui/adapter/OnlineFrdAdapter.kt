/*
 * Binds FriendData rows of an online-friends list into online_item_layout. An item whose id is -1
 * shows only the view-all block. Every other item shows an avatar, a nickname and a status tag.
 * The tag comes first from room_game_type (SPY or DATING), and from online_status only when
 * neither matches. Because BaseQuickAdapter reuses holders, each friend branch sets the tag's
 * visibility, and the avatar border is reset before CHATING may change it.
 */
package com.renranex.roar.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FriendData
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class OnlineFrdAdapter : BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.online_item_layout) {
    override fun convert(helper: BaseViewHolder?, item: FriendData?) {
        // id 为 -1 的条目显示“查看全部”
        if (item?.id == -1) {
            // The view-all entry hides the whole friend block, so avatar, name and tag are left
            // untouched for it.
            helper?.getView<RelativeLayout>(R.id.validV)?.visibility = View.GONE
            helper?.getView<RelativeLayout>(R.id.viewAllV)?.visibility = View.VISIBLE
        } else {
            helper?.getView<RelativeLayout>(R.id.validV)?.visibility = View.VISIBLE
            helper?.getView<RelativeLayout>(R.id.viewAllV)?.visibility = View.GONE
            // Holders are reused, so the border and padding a CHATING row adds are cleared before
            // each normal bind; without this a reused holder would keep the ring.
            helper?.getView<RoundImageView>(R.id.avatarIv)?.setBorderWidth(ScreenUtil.dp2px(0))
            helper?.getView<RoundImageView>(R.id.avatarIv)?.setPadding(0, 0, 0, 0)

            // The avatar loads from item.avatar at 64dp square, with default_user_bg passed as the
            // default drawable.
            ImageLoadHelper.imageUrlImageView(item?.avatar,
                    helper?.getView<ImageView>(R.id.avatarIv),
                    R.drawable.default_user_bg, ScreenUtil.dp2px(64), ScreenUtil.dp2px(64))

            helper?.setText(R.id.nameTv, item?.nickname)

            // A game type wins over online_status: a SPY friend who is also CHATING gets the white
            // undercover tag and no avatar ring.
            if (item?.room_game_type=="SPY") {
                helper?.getView<TextView>(R.id.tagNameTv)?.visibility = View.VISIBLE
                helper?.setText(R.id.tagNameTv, "谁是卧底")
                helper?.getView<TextView>(R.id.tagNameTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                helper?.getView<TextView>(R.id.tagNameTv)?.setBackgroundResource(R.drawable.shape_undercover_bg)
            } else if(item?.room_game_type=="DATING") {
                helper?.getView<TextView>(R.id.tagNameTv)?.visibility = View.VISIBLE
                helper?.setText(R.id.tagNameTv, "相亲中")
                helper?.getView<TextView>(R.id.tagNameTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                helper?.getView<TextView>(R.id.tagNameTv)?.setBackgroundResource(R.drawable.shape_dating_bg)
            } else {
                // Any status other than these three, null included, hides tagNameTv.
                when (item?.online_status) {
                    "OFFLINE" -> {
                        helper?.getView<TextView>(R.id.tagNameTv)?.visibility = View.GONE
                    }

                    "ONLINE" -> {
                        helper?.getView<TextView>(R.id.tagNameTv)?.visibility = View.VISIBLE
                        helper?.setText(R.id.tagNameTv, "在线")
                        // ONLINE is the only tag with pink text; every other visible tag sets
                        // white text again, so a reused holder never keeps the wrong color.
                        helper?.getView<TextView>(R.id.tagNameTv)?.setTextColor(Color.parseColor("#EC265F"))
                        helper?.getView<TextView>(R.id.tagNameTv)?.setBackgroundResource(R.drawable.shape_online_bg)
                    }
                    "CHATING" -> {
                        helper?.getView<TextView>(R.id.tagNameTv)?.visibility = View.VISIBLE
                        helper?.setText(R.id.tagNameTv, "连麦中")
                        // Border width 2 is passed as raw pixels, while the padding below is
                        // converted from 2dp.
                        helper?.getView<RoundImageView>(R.id.avatarIv)?.setBorderWidth(2)
                        helper?.getView<RoundImageView>(R.id.avatarIv)?.setPadding(
                                ScreenUtil.dp2px(2),
                                ScreenUtil.dp2px(2),
                                ScreenUtil.dp2px(2),
                                ScreenUtil.dp2px(2)
                        )
                        helper?.getView<RoundImageView>(R.id.avatarIv)?.setBorderColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_FF2A5D)))
                        helper?.getView<TextView>(R.id.tagNameTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                        helper?.getView<TextView>(R.id.tagNameTv)?.setBackgroundResource(R.drawable.shape_reliao_bg)
                    }
                    else -> {
                        helper?.getView<TextView>(R.id.tagNameTv)?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
