/*
 * Handles pull-to-refresh on the current-room online list. It turns the spinner on and asks the
 * view model to fetch the room user list again.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.CurrentRoomOnlineBinding;

class CurrentRoomOnlineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    CurrentRoomOnlineRefreshListener(CurrentRoomOnlineFragment fragment) {
        this.fragment = fragment;
    }

    final CurrentRoomOnlineFragment fragment;

    @Override
    public void onRefresh() {
        ((CurrentRoomOnlineBinding) fragment.binding).refreshLayout.setRefreshing(true);
        // The spinner is turned off later by OnlineListObserver, once either the list or a failure
        // null arrives.
        fragment.viewModel.requestRoomUserList();
    }
}
