/*
 * Binds block list rows with a 40dp avatar and nickname, and reports taps on the
 * tv_contact_pull_black view as a child click for the owner to handle.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.UserIMExtraInfo
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class BlackListAdapter : BaseQuickAdapter<UserIMExtraInfo, BaseViewHolder>(R.layout.item_black_item_layout){
    override fun convert(helper: BaseViewHolder?, item: UserIMExtraInfo?) {
        // A null item skips all binding, leaving the recycled row's old avatar and name in place.
        item?.let {
            helper?.addOnClickListener(R.id.tv_contact_pull_black)

            ImageRequestUtils.requestImage(helper?.getView<ImageView>(R.id.ivAvatar), it.avatar, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40), R.drawable.default_user_bg)
            helper?.getView<TextView>(R.id.tv_black_name)?.let {tv ->
                tv.text = item.nickname
            }
        }
    }
}
