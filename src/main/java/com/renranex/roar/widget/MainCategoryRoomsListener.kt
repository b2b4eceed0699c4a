/*
 * Contract for delivering the rooms loaded under one main category, together with that category.
 */
package com.renranex.roar.widget

import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.MainCategory

/**
 * 分类下面房间数据回调
 */
interface MainCategoryRoomsListener {
    fun updateData(category: MainCategory, list:List<RoomData>)
}
