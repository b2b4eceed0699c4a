/*
 * Handles pull-to-refresh on the rank list. It turns the spinner on and requests the ranking again
 * with the fragment's current type and category type, so the reload matches the list being shown.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.CurrentRoomRankBinding;

class CurrentRoomRankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    CurrentRoomRankRefreshListener(CurrentRoomRankFragment fragment) {
        this.fragment = fragment;
    }

    final CurrentRoomRankFragment fragment;

    @Override public void onRefresh() {
        ((CurrentRoomRankBinding) fragment.binding).refreshLayout.setRefreshing(true);
        fragment.viewModel.requestRoomRank(fragment.type, fragment.categoryType);
    }
}
