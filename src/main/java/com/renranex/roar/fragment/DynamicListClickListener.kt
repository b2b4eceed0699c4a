/*
 * Opens DynamicInfoListActivity from the conversation list's dynamic entry, using the host
 * fragment's activity as the launch context.
 */
package com.renranex.roar.fragment

import android.content.Intent
import com.renranex.roar.ui.activity.DynamicInfoListActivity
import io.rong.imkit.widget.adapter.ConversationListAdapter

internal class DynamicListClickListener(private val fragment: MsgConversationListFragment) :
    ConversationListAdapter.OnDynamicItemClick {

    override fun onItemClick() {
        fragment.startActivity(Intent(fragment.activity, DynamicInfoListActivity::class.java))
    }
}
