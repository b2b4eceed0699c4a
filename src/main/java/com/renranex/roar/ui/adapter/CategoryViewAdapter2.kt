/*
 * Binds the same card layout as CategoryViewAdapter1 but fills only the cover, the raw
 * visiter_count and the title, and never touches the badge view.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.ImageRequestUtils
import com.draridex.hwpeiyuyin.R

class CategoryViewAdapter2 : BaseQuickAdapter<RoomData, BaseViewHolder>(R.layout.category_item1_layout){
    override fun convert(helper: BaseViewHolder?, item: RoomData?) {
        ImageRequestUtils.requestImage(helper?.getView(R.id.mRoomCoverIv),
                item?.cover, R.drawable.default_room_cover)

        // The count is written as plain text with no formatting, and a null item yields the text
        // null.
        helper?.setText(R.id.mVisitorTv, "${item?.visiter_count}")

        helper?.setText(R.id.mRoomName, item?.title)

    }
}
