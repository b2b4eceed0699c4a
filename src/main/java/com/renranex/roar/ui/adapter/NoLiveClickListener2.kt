/*
 * Reports a tap to VdsAgent, then runs the adapter's onNoLiveClickListener function if one is set.
 * The callback is invoked with no arguments, so neither the room nor the holder given here reaches
 * it.
 */
package com.renranex.roar.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.RoomData

class NoLiveClickListener2(
    private val adapter: SearchRoomListAdapter,
    private val viewHolder: BaseViewHolder,
    private val room: RoomData
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        adapter.onNoLiveClickListener?.invoke()
    }

}
