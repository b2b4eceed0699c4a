/*
 * Redraws the whole message list when the observed flag arrives as true. Null, false, or an
 * adapter not yet created are ignored, and the flag is not reset here.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

class MsgAdapterRefreshObserver implements Observer<Boolean> {
    final LiveRoomMsgListFragment fragment;

    MsgAdapterRefreshObserver(LiveRoomMsgListFragment liveRoomMsgListFragment) {
        this.fragment = liveRoomMsgListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean isRefresh) {
        if (isRefresh != null && isRefresh.booleanValue() && this.fragment.msgAdapter != null) {
            this.fragment.msgAdapter.notifyDataSetChanged();
        }
    }
}
