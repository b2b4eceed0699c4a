/*
 * Binds a room card that shows a cover with a default placeholder, an optional corner badge, an
 * audience count and the title.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.RoomItemRenderer
import com.draridex.hwpeiyuyin.R

class CategoryViewAdapter1 : BaseQuickAdapter<RoomData, BaseViewHolder>(R.layout.category_item1_layout){
    override fun convert(helper: BaseViewHolder?, item: RoomData?) {
        ImageRequestUtils.requestImage(helper?.getView(R.id.mRoomCoverIv),
                item?.cover, R.drawable.default_room_cover)

        // Only a null corner_cover or a null item hides the badge. Any non-null value is shown and
        // loaded over a transparent placeholder.
        val jiaoBiaoUrl = item?.corner_cover
        if(item == null || jiaoBiaoUrl == null ){
            helper?.getView<ImageView>(R.id.jiaobiaoImg)?.visibility = View.GONE
        }else{
            helper?.getView<ImageView>(R.id.jiaobiaoImg)?.visibility = View.VISIBLE
            ImageRequestUtils.requestImage(helper?.getView(R.id.jiaobiaoImg),
                    jiaoBiaoUrl, R.drawable.transparent)
        }

        // RoomItemRenderer renders the count from score and visiter_count. With a null item, the
        // view keeps whatever text it had before.
        if(item != null){
            RoomItemRenderer.setAudinceCountViewRoom(helper?.getView(R.id.mVisitorTv), item.score, item.visiter_count)
        }

        helper?.setText(R.id.mRoomName, item?.title)
    }
}
