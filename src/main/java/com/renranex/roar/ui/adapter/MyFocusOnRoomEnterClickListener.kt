package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.EnterRoomHelper
import kotlin.jvm.internal.Ref

class MyFocusOnRoomEnterClickListener(
    private val cateRef: Ref.ObjectRef<View?>,
    private val adapter: MyFocusOnRoomListAdapter,
    private val holder: BaseViewHolder,
    private val roomData: RoomData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Three known category names get 推荐_ tags. Any other name falls back on isVipPage.
        val tag = when (roomData.cateName) {
            "最新房间" -> "推荐_最新房间"
            "热门房间" -> "推荐_热门房间"
            "为你推荐" -> "推荐_为你推荐"
            else -> if (adapter.isVipPage) "我的贵宾房间" else "我的关注房间"
        }

        // The context is read from cateRef at click time and can be null.
        EnterRoomHelper.enterAudioRoom(
            roomData.id.toString(),
            "",
            cateRef.element?.context,
            tag
        )
    }

}
