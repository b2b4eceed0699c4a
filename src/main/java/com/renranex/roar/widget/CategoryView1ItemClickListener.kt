/*
 * Enters the audio room of a tapped hot item in a CategoryView1. It passes the room id as text, an
 * empty second argument and a source label such as "首页-Music-类型1" for a category named Music.
 */
package com.renranex.roar.widget

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.MainCategory
import com.renranex.roar.utils.EnterRoomHelper

internal class CategoryView1ItemClickListener(private val categoryView: CategoryView1, private val category: MainCategory):
    BaseQuickAdapter.OnItemClickListener{

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Out-of-range positions do nothing.
        if (position >= 0 && position < categoryView.hotDatas.size){
            val data = categoryView.hotDatas.get(position) as RoomData
            EnterRoomHelper.enterAudioRoom("${data.id}", "", categoryView.context, "首页-${category.name}-类型1")
        }
    }
}
