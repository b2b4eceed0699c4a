/*
 * Adds horizontal gaps between items by their layout position: even positions get spacing on the
 * right, odd positions on the left.
 */
package com.renranex.roar.ui.fragment.family

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FamilyItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildLayoutPosition(view)
        // With spacing 10, position 0 gets 10px right and position 1 gets 10px left, giving 20px
        // between that pair.
        if (pos % 2 == 0) {
            outRect.set(0, 0, spacing, 0)
        } else {
            outRect.set(spacing, 0, 0, 0)
        }
    }
}
