/*
 * Keeps the fragment's mBottomState in step with the message list's scroll position for
 * RoomMsgListObserver, and hides the new-message tip when the list reaches its end.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import unnamed.LiveRoomMsgListBindingBase;

/** Scroll listener for RecyclerView: updates bottom state when reaching the bottom. */
class RoomMsgListScrollListener extends RecyclerView.OnScrollListener {
    final LiveRoomMsgListFragment fragment;

    RoomMsgListScrollListener(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int scrollState){
        super.onScrollStateChanged(rv, scrollState);

        // Checked only when scrolling stops, so mBottomState keeps its last value during a drag or
        // fling.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // canScrollVertically(1) is false when no content lies below, which counts as the
            // bottom. A list too short to scroll also counts as the bottom.
            if (!((LiveRoomMsgListBindingBase)this.fragment.binding).rvMsgList.canScrollVertically(1)) {
                TextView view = ((LiveRoomMsgListBindingBase)this.fragment.binding).tvNewMsgTip;
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
                this.fragment.mBottomState = true;
            } else {
                this.fragment.mBottomState = false;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
    }
}
