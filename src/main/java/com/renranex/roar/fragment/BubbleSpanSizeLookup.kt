/*
 * Sets cell widths in the bubble decoration grid: types 100 and 101 take three spans, every other
 * item takes one, and any position past the fragment's toolItems fills the whole row.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renranex.roar.utils.LogUtils
import kotlin.jvm.internal.Ref

/**
 * 气泡装饰列表的跨列规则
 */
class BubbleSpanSizeLookup(
    private val bubbleFragment: BubbleDecorationFragment,
    private val layoutManagerRef: Ref.ObjectRef<*>
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // A position at or beyond toolItems.size has no item to read, so it takes the full
        // spanCount of the layout manager held in the Ref.
        return if (bubbleFragment.toolItems.size <= position) {
            LogUtils.i("bbbb", "mDataList.isEmpty()")
            (layoutManagerRef.element as GridLayoutManager).spanCount
        } else {
            LogUtils.i("bbbb", "mDataList.size = ${bubbleFragment.toolItems.size}")
            val multiItemEntity = bubbleFragment.toolItems[position] as MultiItemEntity
            when (multiItemEntity.itemType) {
                // Three spans fill a row only when spanCount is 3; with a spanCount of 6, two such
                // items share a row.
                100 -> 3
                101 -> 3
                else -> 1
            }
        }
    }
}
