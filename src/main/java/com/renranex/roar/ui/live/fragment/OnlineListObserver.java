/*
 * Fills the online-user list from the view model's result. It stops the pull-to-refresh spinner in
 * both branches, whether data or a failure null arrived.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.RoomUserOnlineResult;

import unnamed.CurrentRoomOnlineBinding;

class OnlineListObserver implements Observer<RoomUserOnlineResult> {
    OnlineListObserver(CurrentRoomOnlineFragment fragment) {
        this.fragment = fragment;
    }

    final CurrentRoomOnlineFragment fragment;

    @Override
    public void onChanged(RoomUserOnlineResult result) {
        if (result == null) {
            //  数据加载失败的时候停止刷新
            ((CurrentRoomOnlineBinding) fragment.binding).refreshLayout.setRefreshing(false);
        } else {
            // New data replaces the adapter's contents and the whole list is redrawn before the
            // fragment's scrollToPosition runs, so the scroll acts on the new rows.
            fragment.mAdapter.setDatas(result);
            fragment.mAdapter.notifyDataSetChanged();
            fragment.scrollToPosition();
            ((CurrentRoomOnlineBinding) fragment.binding).refreshLayout.setRefreshing(false);
        }
    }
}
