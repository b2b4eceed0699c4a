/*
 * Binds each PrivilegeDetail to a list row by writing its title into the name view and loading its
 * icon, falling back to the default room cover image.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.FriendnessDetailResult
import com.renranex.roar.utils.ImageRequestUtils
import com.draridex.hwpeiyuyin.R

/**
 * 我的亲密度  亲密侍奉
 */
class MyIntimacyListAdapter : BaseQuickAdapter<FriendnessDetailResult.PrivilegeDetail, BaseViewHolder>(R.layout.item_my_intimacy_list) {
    override fun convert(helper: BaseViewHolder?, item: FriendnessDetailResult.PrivilegeDetail?) {
        // A null item leaves the recycled row untouched, so it keeps whatever a previous item
        // showed.
        if(item != null){
           val name = helper?.getView<TextView>(R.id.tv_intimacy_name)
           val icon = helper?.getView<ImageView>(R.id.iv_intimacy_icon)
            name?.text = item.title
            ImageRequestUtils.requestImage(icon,item.icon,R.drawable.default_room_cover)
        }
    }
}
