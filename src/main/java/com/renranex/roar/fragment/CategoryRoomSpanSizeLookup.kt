/*
 * Sets grid column widths for the category room list by item type, reading items from the
 * fragment's mDataList on every call.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.utils.LogUtils
import kotlin.jvm.internal.Ref

/**
 * The grid manager is read from layoutManagerRef on each call, so the reference may be filled
 * after this lookup is created.
 */
class CategoryRoomSpanSizeLookup(private val fragment: CategoryRoomListFragment, private val layoutManagerRef: Ref.ObjectRef<*>) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(i: Int): Int {
        // Any position not backed by mDataList takes the full row.
        if (fragment.mDataList.size <= i) {
            LogUtils.i("bbbb", "mDataList.isEmpty()")
            return (layoutManagerRef.element as GridLayoutManager).spanCount
        }
        LogUtils.i("bbbb", "mDataList.size = ${fragment.mDataList.size}")
        val item = fragment.mDataList[i] as MultiItemEntity
        val itemType = item.getItemType()
        // ROOM_TYPE_1 takes 3 spans, ROOM_TYPE_2 and ROOM_TYPE_MIKE_FRIEND 6, and TOP_THREE 2.
        // Other types take the full spanCount. With a spanCount of 6, that gives two, one and
        // three items per row respectively.
        if (itemType == RecommandFragment.ROOM_TYPE_1) {
            return 3
        } else if (itemType == RecommandFragment.ROOM_TYPE_2) {
            return 6
        } else if (itemType == RecommandFragment.ROOM_TYPE_TOP_THREE) {
            return 2
        } else if (itemType == RecommandFragment.ROOM_TYPE_MIKE_FRIEND) {
            return 6
        }
        return (layoutManagerRef.element as GridLayoutManager).spanCount
    }
}
