/*
 * On every scroll state change of the rank list, asks the fragment to record its position and
 * offset, but only while a layout manager is attached.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.recyclerview.widget.RecyclerView;

class RankScrollListener extends RecyclerView.OnScrollListener {
    RankScrollListener(CurrentRoomRankFragment fragment) {
        this.fragment = fragment;
    }

    final CurrentRoomRankFragment fragment;

    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (recyclerView.getLayoutManager() != null) {
            fragment.getPositionAndOffset();
        }
    }
}
