/*
 * Handles taps on child views inside rows of MeetingRecvSayHiUserListActivity's list. A headLayout
 * tap opens the sender's user page with a fixed source label. A replyBtn tap opens a reply chat
 * and tracks an analytics event. Both read the row's data from the activity's mAdater by position
 * rather than from the adapter argument.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class MeetingSayHiItemChildClickListener(private val meetingRecvSayHiActivity: MeetingRecvSayHiUserListActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // A tap on any other child id, or a null view, matches no branch and does nothing.
        when(view?.id){
            R.id.headLayout->{
                // The cast allows null, so a row without data or without a user leaves the tap
                // with no effect.
                val data = meetingRecvSayHiActivity.mAdater.getItem(position) as MeetingSayHiPersonListResult.Data?
                data?.run {
                    user?.let {
                        UserHelper.enterUserPage(meetingRecvSayHiActivity,it.id,"收到打招呼")
                    }
                }

            }
            R.id.replyBtn->{
                val data = meetingRecvSayHiActivity.mAdater.getItem(position) as MeetingSayHiPersonListResult.Data?
                data?.run {
                    user?.let {
                        UserHelper.enterChatForReply(meetingRecvSayHiActivity,it.id.toString(),it.nickname)
                        // The tracking call runs only after a chat was entered for a non-null
                        // user.
                        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_SayHi_Reply())
                    }
                }
            }
        }
    }

}
