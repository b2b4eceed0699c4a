/*
 * Asks the online-user fragment to record its list position on every scroll-state change, and
 * skips the call while the RecyclerView has no layout manager attached.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.recyclerview.widget.RecyclerView;

class OnlineListScrollListener extends RecyclerView.OnScrollListener {
    final CurrentRoomOnlineFragment fragment;

    OnlineListScrollListener(CurrentRoomOnlineFragment currentRoomOnlineFragment) {
        this.fragment = currentRoomOnlineFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (recyclerView.getLayoutManager() != null) {
            this.fragment.getPositionAndOffset();
        }
    }
}
