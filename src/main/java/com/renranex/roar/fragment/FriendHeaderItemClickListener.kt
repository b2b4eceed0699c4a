/*
 * Handles taps in the online-friends header. The trailing entry with id -1 switches to the friend
 * list through ObserverCenter. A friend who is chatting opens their audio room, and an online
 * friend opens their user page.
 */
package com.renranex.roar.fragment

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.FriendData
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.UserHelper

/**
 * layout supplies the Context for entering a room. Entries are read by position from
 * parent.fragment.friendDataList.
 */
internal class FriendHeaderItemClickListener(
    private val layout: RelativeLayout,
    private val parent: ConversationListObserver,
    private val list:List<FriendData>
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        if (i >= 0) {
            // An item with id -1 is the trailing "more" entry
            if (parent.fragment.friendDataList[i]?.id == -1) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_FRD)
            } else {
                // Statuses other than CHATING and ONLINE open nothing, but they still record the
                // analytics event below.
                if ("CHATING" == parent.fragment.friendDataList[i]?.online_status) {
                    val room_id = parent.fragment.friendDataList[i]?.chating_room_id
                    EnterRoomHelper.enterAudioRoom(room_id.toString(), "", layout.context, "私信_在线好友")
                } else if ("ONLINE" == parent.fragment.friendDataList[i]?.online_status) {
                    // The fragment must be attached, because a null activity makes this cast
                    // throw.
                    val activity = parent.fragment.activity as Activity
                    val user_id = parent.fragment.friendDataList[i]?.id
                    UserHelper.enterUserPage(activity, user_id, parent.fragment.enterUserPageSource)
                }
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.f_OnlineFriends)
            }
        }
    }
}
