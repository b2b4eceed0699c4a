/*
 * Shares the current room with the friend tapped in MyRongFriendListActivity's list.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.RoomStateHolder

class ShareRoomItemClickListener(private val activity: MyRongFriendListActivity):BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Out-of-range positions are ignored; a null room id is passed on as is, with nickname and
        // user_id read from activity.mAdater.
        if (position < 0 || position >= adapter.data.size) {
            return
        }
        val integer: Int? = RoomStateHolder.getCurrRoomID()
        activity.shareRoom(integer,activity.mAdater.data[position]?.nickname,activity.mAdater.data[position]?.user_id)
    }
}
