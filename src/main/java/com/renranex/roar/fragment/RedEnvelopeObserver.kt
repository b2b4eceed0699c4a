/*
 * Recomputes the red-envelope marker on every conversation row from the emitted list, then redraws
 * the adapter once.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.RedEnvelopesResult

/**
 * 红包观察者
 * 监听红包列表变化
 */
internal class RedEnvelopeObserver(
    private val conversationListFragment: MsgConversationListFragment
) : Observer<RedEnvelopesResult> {

    override fun onChanged(it: RedEnvelopesResult) {
        conversationListFragment.run {
            for (uiConversation in mAdapter.items) {
                // Every flag is reset first, so rows missing from the new result lose the marker.
                uiConversation.setHasRedEnvelopes(false)
            }
            it.items?.forEach { itemsBeans ->
                for (uiConversation in mAdapter.items) {
                    // Each id is compared, as a string, with the sender and target ids. The break
                    // means only the first matching row is marked for each id.
                    if (uiConversation.conversationSenderId == "$itemsBeans"
                        || uiConversation.conversationTargetId == "$itemsBeans"
                    ) {
                        uiConversation.setHasRedEnvelopes(true)
                        break
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }
}
