/*
 * Sets the grid span of each car decoration row from the itemType of the matching toolList entry.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.renranex.roar.utils.LogUtils
import kotlin.jvm.internal.Ref

class CarSpanSizeLookup(private val carDecorationFragment: CarDecorationFragment, private val gridLayoutRef: Ref.ObjectRef<GridLayoutManager>): GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // A position at or past toolList's size takes the spanCount of the layout manager held in
        // the reference, which must be set by then.
        if (carDecorationFragment.toolList.size <= position) {
            LogUtils.i("bbbb", "mDataList.isEmpty()")
            return gridLayoutRef.element.spanCount
        }
        LogUtils.i("bbbb", "mDataList.size = " + carDecorationFragment.toolList.size)

        val itemType = carDecorationFragment.toolList.get(position).itemType
        // Item types 100 and 101 span 3 columns; every other type spans 1.
        return if (itemType == 100 || itemType == 101) {
            3
        } else
            1
    }
}
