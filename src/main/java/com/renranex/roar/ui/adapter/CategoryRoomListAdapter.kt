/*
 * Binds recommended-room rows for one category menu by handing each of four room view types to a
 * RoomItemRenderer fill method. Every row passes an entry source built from
 * AnalyticsEvents.enterRoomSource, a dash and menuName. menuName is mutable, so a change affects
 * only the rows bound after it.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.entity.RoomData
import com.renranex.roar.fragment.RecommandFragment
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.RoomItemRenderer
import com.draridex.hwpeiyuyin.R

class CategoryRoomListAdapter(data: MutableList<MultiItemEntity>, var menuName: String = "")
    : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){
    init {
        addItemType(RecommandFragment.ROOM_TYPE_1, R.layout.room_item_type_1)
        addItemType(RecommandFragment.ROOM_TYPE_2, R.layout.room_item_type_2)
        // TOP_THREE reuses the type-1 layout. In convert, the two differ only by the trailing true
        // passed for ROOM_TYPE_1.
        addItemType(RecommandFragment.ROOM_TYPE_TOP_THREE, R.layout.room_item_type_1)
        addItemType(RecommandFragment.ROOM_TYPE_MIKE_FRIEND, R.layout.room_item_type_4)
    }

    /**
     * Every branch casts to RoomData, so any other entity throws, while an unregistered view type
     * or a null holder binds nothing. With menuName Music, the source is enterRoomSource followed
     * by -Music.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when(helper?.itemViewType){
            RecommandFragment.ROOM_TYPE_TOP_THREE ->{
                RoomItemRenderer.fillRoomDataStyle1(helper.itemView, item as RoomData, AnalyticsEvents.enterRoomSource+"-"+menuName)
            }
            RecommandFragment.ROOM_TYPE_1 ->{
                RoomItemRenderer.fillRoomDataStyle1(helper.itemView, item as RoomData, AnalyticsEvents.enterRoomSource+"-"+menuName, true)
            }
            RecommandFragment.ROOM_TYPE_2 ->{
                RoomItemRenderer.fillRoomDataStyle2(helper.itemView, item as RoomData, AnalyticsEvents.enterRoomSource+"-"+menuName)
            }
            RecommandFragment.ROOM_TYPE_MIKE_FRIEND -> {
                RoomItemRenderer.fillRoomDataStyle4(helper.itemView, item as RoomData, AnalyticsEvents.enterRoomSource+"-"+menuName)
            }
        }
    }
}
