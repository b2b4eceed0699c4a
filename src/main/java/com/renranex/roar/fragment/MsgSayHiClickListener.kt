/*
 * Opens the say-hi user list from the conversation list. The current follows total from the
 * fragment's followVM is passed along as a string extra.
 */
package com.renranex.roar.fragment

import android.content.Intent

import com.renranex.roar.ui.activity.MeetingRecvSayHiUserListActivity

import io.rong.imkit.widget.adapter.ConversationListAdapter

class MsgSayHiClickListener(private val fragment: MsgConversationListFragment) : ConversationListAdapter.OnSayHiItemClick {

    override fun onItemClick() {
        val intent = Intent(fragment.activity, MeetingRecvSayHiUserListActivity::class.java)
        fragment.apply {
            val value = followVM?.followsData?.value
            // The unread extra is added only when the total is above 0. A null view model, null
            // data or a 0 total leave it out.
            if ((value?.total ?: 0L) > 0L) {
                intent.putExtra(MeetingRecvSayHiUserListActivity.UNREAD_COUNT, (followVM?.followsData?.value?.total ?: 0L).toString())
            }
            startActivity(intent)
        }
    }
}
