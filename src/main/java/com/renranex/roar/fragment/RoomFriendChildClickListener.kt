/*
 * Routes taps on an online-friend row's avatar, chat or find view. Each of these three paths first
 * posts ISSUE_DISMISS_ROOMIM_DLG through ObserverCenter, then opens the user page, a chat, or the
 * friend's current audio room. Taps on any other child view do nothing.
 */
package com.renranex.roar.fragment

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.RongMessageHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class RoomFriendChildClickListener(val fragment: RoomOnlineFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Positions outside the fragment's friend list are dropped.
        if (position >= 0 && position < fragment.onlinefrdDatas.size) {
            when (view?.id) {
                R.id.avatarV -> {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DISMISS_ROOMIM_DLG)
                    // This cast throws if the fragment is no longer attached to an activity.
                    val activity = fragment.activity as Activity
                    UserHelper.enterUserPageFromLive(activity, fragment.onlinefrdDatas[position]?.id, "房间_在线好友")
                }
                R.id.chatTv -> {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DISMISS_ROOMIM_DLG)
                    // A null id becomes the string "null" through the nullable toString.
                    val userId: String = fragment.onlinefrdDatas[position]?.id.toString()
                    val activity = fragment.activity as Activity
                    UserHelper.enterChatFromLive(activity, userId, fragment.onlinefrdDatas[position]?.nickname)
                    // After the chat opens, this updates the user's unread count through
                    // RongMessageHelper and sets RoomStateHolder to show the room IM dialog at tab
                    // index 1.
                    RongMessageHelper.setUserUnreadCount(userId)
                    RoomStateHolder.setShowRoomImdDlg(true)
                    RoomStateHolder.setRoomImDigTab(1)
                }
                R.id.findV -> {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DISMISS_ROOMIM_DLG)
                    // If the friend's room id equals the current room id, a toast is shown instead
                    // of entering; otherwise the id is turned into a string and passed to
                    // enterAudioRoom with an empty second argument.
                    if (fragment.onlinefrdDatas[position]?.chating_room_id == RoomStateHolder.getCurrRoomID()) {
                        ToastUtils.showToast("已经在这个房间了")
                    } else {
                        EnterRoomHelper.enterAudioRoom(fragment.onlinefrdDatas[position]?.chating_room_id.toString(), "", fragment.context, "房间_在线好友")
                    }
                }
                else -> {
                }
            }
        }
    }

}
