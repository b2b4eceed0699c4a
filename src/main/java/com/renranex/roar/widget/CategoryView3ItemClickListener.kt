/*
 * Enters the audio room of a tapped entry in a CategoryView3's roomList. It passes the id as text,
 * an empty second argument and a source label such as "首页-Chat-类型3" for a category named Chat.
 */
package com.renranex.roar.widget

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.MainCategory
import com.renranex.roar.utils.EnterRoomHelper

internal class CategoryView3ItemClickListener(private val categoryView: CategoryView3, private val category: MainCategory): BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Out-of-range positions do nothing.
        if (position >= 0 && position < categoryView.roomList.size){
            val room = categoryView.roomList[position] as RoomData?
            EnterRoomHelper.enterAudioRoom("${room?.id}", "", categoryView.context, "首页-${category.name}-类型3")
        }
    }
}
