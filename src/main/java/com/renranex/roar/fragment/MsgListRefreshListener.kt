/*
 * Lets the conversation list turn the enclosing fragment's pull-to-refresh on or off.
 */
package com.renranex.roar.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R

class MsgListRefreshListener(private val msgRongIMFragment:MsgRongIMFragment):MsgConversationListFragment.RefreshListener{
    override fun onChange(isEnable: Boolean) {
        // requireView throws if the fragment has no view when the callback arrives.
        msgRongIMFragment.requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).isEnabled = isEnable
    }
}
