package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.UserHelper

internal class FloatingToolListObserver(private val fragment: FloatingScreenDecorationFragment) : Observer<Map<String, List<MyToolItem>>> {
    override fun onChanged(map: Map<String, List<MyToolItem>>?) {
        try {
            fragment.dataList.clear()
            // A null map ends in the catch below. By then dataList is already cleared and
            // the catch passes it to the adapter.
            if (map!!.containsKey(fragment.floatType)) {
                fragment.dataList.addAll(map[fragment.floatType].orEmpty())
            }
            val info = UserHelper.getUserInfo()
            if (info != null) {
                // Marks only the item whose id matches homeFloatId. The position, the button state
                // and floatId all follow that item.
                if (info.homeFloatId > 0) {
                    for (i in 0 until fragment.dataList.size) {
                        (fragment.dataList[i] as MyToolItem).run {
                            isSlected  = id == info.homeFloatId
                            if(isSlected){
                                fragment.selectedPosition = i
                                fragment.updateUseBtn((fragment.dataList[i] as MyToolItem).saleInfo.sale, true)
                                fragment.floatId = id
                            }
                        }
                    }

                } else {
                    // No floating screen in use: select the item at position 1
                    (fragment.dataList[1] as MyToolItem).isSlected  = true
                    fragment.selectedPosition = 1
                    fragment.updateUseBtn((fragment.dataList[1] as MyToolItem).saleInfo.sale, true)
                    // With fewer than two items, index 1 throws and the catch refreshes the adapter.
                    fragment.floatId = (fragment.dataList[1] as MyToolItem).id
                }
            }

            fragment.mAdapter.setNewData(fragment.dataList)
        } catch (e: Exception) {
            fragment.mAdapter.setNewData(fragment.dataList)
        }
    }
}
