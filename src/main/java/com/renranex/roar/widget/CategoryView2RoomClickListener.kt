/*
 * Opens a room from a CategoryView2 grid cell. The RoomData bound at construction gives the id,
 * and the adapter's categoryView supplies the context and category name for the label.
 */
package com.renranex.roar.widget

import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.EnterRoomHelper

internal class CategoryView2RoomClickListener(private val host: CategoryView2.GirdAdapter, private val data: RoomData): android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        EnterRoomHelper.enterAudioRoom(data.id.toString(), "", host.categoryView.context, "首页-${host.categoryView.categoryName}-类型2")
    }
}
