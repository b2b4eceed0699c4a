/*
 * Rebuilds the car decoration fragment's toolList from a category-keyed map on every data change,
 * then decides which item is selected. For a logged-in user, each item's isSlected is copied from
 * its use flag, with null use counting as false. The selected item sets selectedPosition, the use
 * button and pendingIndex. If no item is selected, the second item is picked. The adapter gets the
 * refreshed list last.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.UserHelper

class CarDecorationDataObserver(private val carDecorationFragment: CarDecorationFragment): Observer<Map<String, List<MyToolItem>>> {

    override fun onChanged(data: Map<String, List<MyToolItem>>) {
        // Cleared first, so a map without the fragment's category leaves an empty list rather than
        // stale items.
        carDecorationFragment.toolList.clear()
        if (data.containsKey(carDecorationFragment.category)) {
            val toolTypData: List<MyToolItem>? = data.get(carDecorationFragment.category)
            carDecorationFragment.toolList.addAll(toolTypData ?: emptyList<MyToolItem>())
        }
        if (UserHelper.getUserInfo() != null) {
            var flag = false
            var i = 0
            val size = carDecorationFragment.toolList.size
            // If several items have use true, the last one ends up in selectedPosition, the button
            // state and pendingIndex.
            while (i < size) {
                val bean = carDecorationFragment.toolList[i] as MyToolItem
                bean.isSlected = bean.use ?: false
                if (bean.isSlected) { // 已经被选中
                    carDecorationFragment.selectedPosition = i
                    carDecorationFragment.updateUseBtn(bean.saleInfo.sale, true)
                    carDecorationFragment.pendingIndex = bean.id
                    flag = true
                }
                i++
            }
            // The fallback targets index 1 and so needs at least two items; with one or zero items
            // nothing is preselected.
            if (!flag && carDecorationFragment.toolList.size > 1) {//没有被选中，默认选中第二个
                (carDecorationFragment.toolList.get(1) as MyToolItem).isSlected = true
                carDecorationFragment.selectedPosition = 1
                carDecorationFragment.updateUseBtn((carDecorationFragment.toolList.get(1) as MyToolItem).saleInfo.sale, true)
                carDecorationFragment.pendingIndex = (carDecorationFragment.toolList.get(1) as MyToolItem).id
            }
        }
        carDecorationFragment.mAdapter.setNewData(carDecorationFragment.toolList)
    }
}
