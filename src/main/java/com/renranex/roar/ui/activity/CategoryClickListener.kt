/*
 * Copies a tapped category's selection state and name into ModifyRoomInfoActivity, then has the
 * activity re-check its next button.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.widget.CategoryView

internal class CategoryClickListener(private val activity: ModifyRoomInfoActivity):CategoryView.OnItemClickListener {
    override fun onClickItem(item: CategoryView.CategoryItem) {
        activity.apply {
            hasTag = item.isSelected
            tagText = item.getmItemName()
            updateNextBtn()
        }
    }
}
