/*
 * Binds one family voice room per row: title, 180dp cover and a strip of member avatars built from
 * user_list. The strip is cleared and refilled on every bind, so recycled rows do not keep old
 * avatars. At most six views are added: up to five avatars, plus one at index 5 that shows the
 * more icon.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.R as RoarR
import com.renranex.roar.entity.FamilyRoomData
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

class FamilyRoomAdapter : BaseQuickAdapter<FamilyRoomData, BaseViewHolder>(R.layout.item_family_room) {

    override fun convert(helper: BaseViewHolder?, item: FamilyRoomData?) {
        item?.let {
            helper?.getView<TextView>(R.id.tvRoomName)?.text = it.title
            ImageLoadHelper.imageUrlImageView(
                    it.cover, helper?.getView(R.id.ivRoomCover),
                    R.drawable.default_room_cover,
                    ScreenUtil.dp2px(180), ScreenUtil.dp2px(180)
            )

            // with more users, show the first five plus a "more" placeholder
            val userList = arrayListOf<UserInfoResult.HomeGroupInfo>()
            val beans: List<UserInfoResult.HomeGroupInfo>? = item.user_list
            // When more_user is set, exactly the first five entries are taken, then an empty
            // HomeGroupInfo is appended so that it lands at index 5.
            if (it.more_user) {
                userList.addAll(beans?.subList(0, 5) ?: emptyList())
                userList.add(UserInfoResult.HomeGroupInfo())
            } else {
                if (beans != null) {
                    userList.addAll(beans)
                }
            }

            helper?.getView<LinearLayout>(R.id.llRoomUserContainer)?.let { container ->
                container.removeAllViews()
                userList.withIndex().forEach {
                    val inflate = View.inflate(container.context, R.layout.family_room_user_item, null)
                    // Real users in the first five slots get 19dp views with a 4dp end margin, and
                    // their avatar is loaded.
                    if (it.index < 5 && it.value.id > 0) {
                        val lp = LinearLayout.LayoutParams(ScreenUtil.dp2px(19), ScreenUtil.dp2px(19))
                        lp.marginEnd =ScreenUtil.dp2px(4)
                        inflate.layoutParams = lp
                        ImageLoadHelper.imageUrlImageView(it.value.avatar,
                            inflate.findViewById<RoundImageView>(RoarR.id.ivAvatar),R.drawable.default_user_bg,
                            ScreenUtil.dp2px(19),ScreenUtil.dp2px(19))
                        container.addView(inflate)
                    } else if (it.index == 5) {
                        inflate.findViewById<RoundImageView>(RoarR.id.ivAvatar)?.setImageResource(R.drawable.icon_room_user_more)
                        container.addView(inflate)
                    } else if (it.index <= 4) {
                        container.addView(inflate)
                    }
                }
            }
        }
    }
}
