/*
 * Turns the user's owned tools into a sectioned list for DecorateViewModule.myToolsResult. With no
 * toolType, the whole map is published. Otherwise the list is an owned header (100), a 102 item,
 * the owned tools, a not-owned header (101) and the enabled cached tools the user lacks, all under
 * a single toolType key. For example, 2 owned CARs and 4 enabled cached CARs, 1 of them owned,
 * give 1+1+2+1+3 = 8 entries.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

class MyToolsCallback(private val viewModule: DecorateViewModule, private val toolType: String?) : RoarCallback<Map<String, List<MyToolItem>>>() {
    override fun onSuccess(result: Map<String, List<MyToolItem>>) {
        super.onSuccess(result)
        if (toolType == null) {
            viewModule.myToolsResult.value = result as MutableMap<String, MutableList<MyToolItem>>
        } else {
            val itemList = mutableListOf<MyToolItem>()
            val toolIds2 = mutableListOf<Int>()
            // If result has no entry for toolType, the owned section is skipped and toolIds2 stays
            // empty, so every enabled cached tool counts as not owned.
            result[toolType]?.let { toolItems2 ->
                toolItems2.forEach { it.itemType = 102; toolIds2.add(it.id) }
                itemList.add(0, MyToolItem().apply {
                    itemType = 100
                    when (toolType) {
                        "HOME_FLOAT" -> desc = "已拥有主页飘屏 · ${toolItems2.size}"
                        "CAR" -> desc = "已拥有座驾 · ${toolItems2.size}"
                        "ROOM_SPEECH_BUBBLE" -> desc = "已拥有气泡 · ${toolItems2.size}"
                        else -> desc = "已拥有头饰 · ${toolItems2.size}"
                    }
                })
                itemList.add(itemList.size, MyToolItem().apply {
                    itemType = 102
                })
                itemList.addAll(toolItems2)
            }
            CacheManager.getAllToolListByType(toolType)?.let { allToolItems ->
                // enabled tools the user does not own yet
                val notOwnedItems = allToolItems.filter { it.enable }.filter { !toolIds2.contains(it.id) }
                itemList.add(itemList.size, MyToolItem().apply {
                    itemType = 101
                    desc = "尚未拥有 · ${notOwnedItems.size}"
                })
                // This marks every cached item 103, including disabled and owned ones.
                allToolItems.forEach {
                    it.itemType = 103
                }
                itemList.addAll(notOwnedItems)
            }
            val tempResult = hashMapOf<String, MutableList<MyToolItem>>()
            tempResult[toolType] = itemList
            viewModule.myToolsResult.value = tempResult
        }
    }
}
