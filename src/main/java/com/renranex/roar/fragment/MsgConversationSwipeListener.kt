/*
 * Lets the conversation list turn the dialog fragment's swipe refresh on or off; requireView
 * throws if this is called when the fragment has no view.
 */
package com.renranex.roar.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R

class MsgConversationSwipeListener(val fragment: DlgMsgRongIMFragment) : MsgConversationListFragment.RefreshListener {
    override fun onChange(enable: Boolean) {
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).isEnabled = enable
    }

}
