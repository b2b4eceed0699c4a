/*
 * Shows one small avatar per URL string, loaded at 17dp square with the default user image as the
 * fallback.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class FamilyMemberAvatarAdapter:BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_family_member_avatar) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if(item!=null){
            // An empty URL skips the loader and sets the default image directly. A null item
            // leaves the recycled view unchanged.
            if(item.length>0){
                ImageLoadHelper.imageUrlImageView(
                    item, helper?.getView(R.id.ivAvatar),
                    R.drawable.default_user_bg, ScreenUtil.dp2px(17), ScreenUtil.dp2px(17)
                )
            }else{
                helper?.getView<ImageView>(R.id.ivAvatar)?.setImageResource(R.drawable.default_user_bg)
            }
        }
    }
}
