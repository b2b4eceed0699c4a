/*
 * Sets grid span widths for the headdress list: item types 100 and 101 take three spans, other
 * items one, and positions past the data take a full row.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.utils.LogUtils
import kotlin.jvm.internal.Ref

/**
 * gridRef must hold the GridLayoutManager by the time a position past items is asked for.
 */
class HeaddressSpanSizeLookup(
    private val fragment: HeaddressDecorationFragment,
    private val gridRef: Ref.ObjectRef<*>
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (fragment.items.size <= position) {
            LogUtils.i("bbbb", "mDataList.isEmpty()")
            (gridRef.element as GridLayoutManager).spanCount
        } else {
            LogUtils.i("bbbb", "mDataList.size = " + fragment.items.size)
            when ((fragment.items[position] as MultiItemEntity).itemType) {
                100, 101 -> 3
                else -> 1
            }
        }
    }
}
