/*
 * Binds online users to rows that show a round avatar whose border colour depends on the user's
 * sex field. The image request and all three border calls go to the same RoundImageView.
 */
package com.renranex.roar.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class LianmaiJiaoyouOnlineUsersAdapter : BaseQuickAdapter<SimpleUserResult, BaseViewHolder>(R.layout.lianmai_jiaoyou_online_user_item) {
    override fun convert(helper: BaseViewHolder?, item: SimpleUserResult?) {
        ImageRequestUtils.requestImage(helper?.getView<RoundImageView>(R.id.avatarIv), item?.avatar, R.drawable.default_user_bg)
        // The width is set on every bind, so each row gets a 1-pixel border whatever colour
        // follows.
        helper?.getView<RoundImageView>(R.id.avatarIv)?.setBorderWidth(1)
        // Only sex 1 and 2 set a visible border color. Any other value gets a transparent
        // border.
        if (item?.sex == 1) {
            // For example, sex 1 gets color_64AFFF and sex 2 gets color_ff84eb.
            helper?.getView<RoundImageView>(R.id.avatarIv)?.setBorderColor(ColorStateList.valueOf(mContext.resources.getColor(R.color.color_64AFFF)))
        } else if (item?.sex == 2) {
            helper?.getView<RoundImageView>(R.id.avatarIv)?.setBorderColor(ColorStateList.valueOf(mContext.resources.getColor(R.color.color_ff84eb)))
        } else {
            // Views are recycled, so this reset stops a reused row from keeping the last row's
            // colour.
            helper?.getView<RoundImageView>(R.id.avatarIv)?.setBorderColor(ColorStateList.valueOf(Color.TRANSPARENT))
        }
    }


}
