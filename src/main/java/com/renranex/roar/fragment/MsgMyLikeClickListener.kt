/*
 * Opens MyLikePersionListActivity from the conversation list when the adapter reports a tap on its
 * my-like entry.
 */
package com.renranex.roar.fragment

import android.content.Intent

import com.renranex.roar.ui.activity.MyLikePersionListActivity

import io.rong.imkit.widget.adapter.ConversationListAdapter

class MsgMyLikeClickListener(private val fragment: MsgConversationListFragment) : ConversationListAdapter.OnMyLikeItemClick {

    override fun onItemClick() {
        fragment.startActivity(Intent(fragment.activity, MyLikePersionListActivity::class.java))
    }
}
