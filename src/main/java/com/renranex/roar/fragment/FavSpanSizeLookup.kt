/*
 * Sets cell widths in the favourites grid from the item types now in the adapter's data.
 * ROOM_TYPE_1 items take half of spanCount. Every other type, unknown types included, fills the
 * whole row.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.utils.LogUtils
import kotlin.jvm.internal.Ref

/**
 * 收藏列表的跨列规则
 */
class FavSpanSizeLookup(
    private val favFragment: FavFragment,
    private val layoutManagerRef: Ref.ObjectRef<*>
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // The rows the adapter shows (setNewData replaces the list it was built on). A position
        // past them (the empty view) takes the full row.
        val data = favFragment.mAdater?.data
        return if (data == null || position >= data.size) {
            LogUtils.i("bbbb", "datas.isEmpty()")
            (layoutManagerRef.element as GridLayoutManager).spanCount
        } else {
            LogUtils.i("bbbb", "datas.size = ${data.size}")
            // The cast assumes every element implements MultiItemEntity; any other object throws
            // ClassCastException.
            val i = (data[position] as MultiItemEntity).itemType
            when (i) {
                RecommandFragment.SECTION_TYPE -> (layoutManagerRef.element as GridLayoutManager).spanCount
                // This uses integer division. With a spanCount of 2, each ROOM_TYPE_1 item takes
                // 1, so two fit in a row. With a spanCount of 3 it also takes 1, so three fit in a
                // row.
                RecommandFragment.ROOM_TYPE_1 -> (layoutManagerRef.element as GridLayoutManager).spanCount / 2
                RecommandFragment.ROOM_TYPE_2 -> (layoutManagerRef.element as GridLayoutManager).spanCount
                RecommandFragment.ROOM_TYPE_3 -> (layoutManagerRef.element as GridLayoutManager).spanCount
                RecommandFragment.FAV_ITEM_MY_ROOM_EMPTY -> (layoutManagerRef.element as GridLayoutManager).spanCount
                RecommandFragment.ROOM_TYPE_4 -> (layoutManagerRef.element as GridLayoutManager).spanCount
                else -> (layoutManagerRef.element as GridLayoutManager).spanCount
            }
        }
    }
}
