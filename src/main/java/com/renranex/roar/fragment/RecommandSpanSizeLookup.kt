/*
 * Sets how many grid columns each recommend-list item spans, chosen by its itemType in the
 * fragment's mDataList. Types return either 6 or 3, so with a span count of 6 the 3-wide types sit
 * two to a row. Unlisted types and positions past the list take the layout manager's spanCount.
 * That count is read through the Ref at each call, not captured when the lookup is built.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.GridLayoutManager

import com.renranex.roar.utils.LogUtils

import kotlin.jvm.internal.Ref

class RecommandSpanSizeLookup(var fragment: RecommandFragment,
                              var layoutManagerRef: Ref.ObjectRef<GridLayoutManager>) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Positions past the end of mDataList take the full spanCount, so mDataList is never indexed
        // out of range.
        if (fragment.mDataList.size <= position) {
            LogUtils.i("bbbb", "mDataList.isEmpty()")
            // Example: with 10 items, position 10 spans the full row.
            return layoutManagerRef.element.spanCount
        }
        LogUtils.i("bbbb", "mDataList.size = ${fragment.mDataList.size}")
        // Only itemType matters here, and each listed type maps to a fixed width.
        val type = fragment.mDataList[position].itemType
        return if (type == RecommandFragment.BANNER_TYPE) {
            6
        } else if (type == RecommandFragment.SECTION_TYPE) {
            6
        } else if (type == RecommandFragment.ROOM_TYPE_1) {
            3
        } else if (type == RecommandFragment.ROOM_TYPE_2) {
            3
        } else if (type == RecommandFragment.LOVE_WALL_TYPE) {
            6
        } else if (type == RecommandFragment.LOVE_MATCH_TYPE) {
            3
        } else if (type == RecommandFragment.RANK_TYPE) {
            3
        } else if (type == RecommandFragment.ROOM_TYPE_NEW_USER_TOP ||
                type == RecommandFragment.ROOM_TYPE_NEW_USER_BANNER ||
                type == RecommandFragment.THREE_JINGANG) {
            6
        } else if (type == RecommandFragment.ROOM_TYPE_EXCLUSIVE_RECOMMEND) {
            3
        } else {
            // Any unlisted type takes whatever span count the layout manager has at that moment.
            layoutManagerRef.element.spanCount
        }
    }
}
