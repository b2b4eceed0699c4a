/*
 * Copies a clicked category's selected state and name into the owning dialog, then refreshes its
 * next button from those values.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.widget.CategoryView

class CategoryItemClickListener(private val owner: RoomMarkDialog) : CategoryView.OnItemClickListener {
    override fun onClickItem(item: CategoryView.CategoryItem) {
        owner.tagsReady = item.isSelected
        owner.tag = item.getmItemName()
        owner.updateNextBtn()
    }
}
