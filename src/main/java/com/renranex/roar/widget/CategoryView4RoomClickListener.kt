/*
 * Opens a room from a CategoryView4 grid cell. The bound RoomData gives the id, and the adapter's
 * categoryView supplies the context and the name used in the "类型2" label.
 */
package com.renranex.roar.widget

import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.EnterRoomHelper

internal class CategoryView4RoomClickListener(private val host: CategoryView4.GirdAdapter, private val data: RoomData): android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        EnterRoomHelper.enterAudioRoom(data.id.toString(), "", host.categoryView.context, "首页-${host.categoryView.categoryName}-类型2")
    }
}
