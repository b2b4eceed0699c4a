/*
 * Handles a tap on a room in the search results. It reports the click to VdsAgent, then asks
 * EnterRoomHelper to enter that room's audio room with the room id as text, an empty string and
 * the source label "搜索".
 */
package com.renranex.roar.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.EnterRoomHelper

import kotlin.jvm.internal.Ref

/**
 * 进入房间点击监听
 */
class EnterRoomClickListener4(
    private val ref: Ref.ObjectRef<View?>,
    private val adapter: SearchRoomListAdapter,
    private val viewHolder: BaseViewHolder,
    private val room: RoomData
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The context is taken from the view held in ref, not from the clicked view.
        EnterRoomHelper.enterAudioRoom(room.id.toString(), "", ref.element?.context, "搜索")
    }

}
