/*
 * Rebuilds the tool list of a MyToolsFragment each time the LiveData map emits. The list is
 * cleared and starts with a blank placeholder item, followed by the map entry for the fragment's
 * type. The item whose id matches the user's current choice for that type is then marked selected
 * and the use button is updated. The adapter is then given the rebuilt list and refreshed.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.UserHelper

internal class MyToolsLiveDataObserver(private val fragment: MyToolsFragment) : Observer<Map<String, List<MyToolItem>>?> {
    override fun onChanged(maps: Map<String, List<MyToolItem>>?) {
        fragment.toolItems.clear()
        // The blank item at index 0 stands for having no tool selected, and it is the item marked
        // selected when the id is 0.
        fragment.toolItems.add(0, MyToolItem())
        val currType: String? = fragment.fragmentType
        // A null map throws here. A map without the current type leaves only the placeholder.
        maps!!.let {
            if (it.containsKey(currType)) {
                fragment.toolItems.addAll(it[currType] ?: emptyList())
            }
        }

        // With no user info, no item is marked selected and the button is left unchanged.
        UserHelper.getUserInfo()?.let {
            val selectedId = when (currType) {
                "HOME_FLOAT" -> {
                    it.homeFloatId
                }
                "ROOM_SPEECH_BUBBLE" -> {
                    it.bubbleId
                }
                else -> { 0 }
            }
            // With selectedId 5, the item with id 5 is selected and the button shows its remaining
            // days, and every other flag is cleared. If no item has id 5, nothing is selected and
            // the button is not updated.
            if (selectedId > 0) {
                fragment.toolItems.forEach { item ->
                    item.isSlected = item.id == selectedId
                    if (item.isSlected) {
                        fragment.updateUseBtn("剩余${item.expire_days}天", true)
                    }
                }
            } else {
                fragment.toolItems[0].isSlected = true
                fragment.updateUseBtn("", true)
            }
        }
        fragment.mAdapter?.setNewData(fragment.toolItems)
        fragment.mAdapter?.notifyDataSetChanged()
    }
}
