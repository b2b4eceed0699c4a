/*
 * Sets the grid span of each floating screen decoration row from the itemType of the matching
 * dataList entry.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.renranex.roar.utils.LogUtils
import kotlin.jvm.internal.Ref

class FloatingSpanSizeLookup(private val fragment: FloatingScreenDecorationFragment, private val gridLayoutRef: Ref.ObjectRef<GridLayoutManager>): GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // A position at or past dataList's size takes the spanCount of the layout manager held in
        // the reference, which must be set by then.
        if (fragment.dataList.size <= position) {

            LogUtils.i("bbbb", "mDataList.isEmpty()")
            return gridLayoutRef.element.spanCount
        }
        LogUtils.i("bbbb", "mDataList.size = " + fragment.dataList.size)

        val itemType = fragment.dataList.get(position).itemType
        // Item types 100 and 101 span 3 columns; every other type spans 1.
        return if (itemType == 100 || itemType == 101) {
            3
        } else
            1
    }
}
