/*
 * Fills the rank list from the view model's result. It stops the pull-to-refresh spinner in both
 * branches, whether data or a failure null arrived.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.RoomUserRankResult;

import unnamed.CurrentRoomRankBinding;

class RoomRankObserver implements Observer<RoomUserRankResult> {
    RoomRankObserver(CurrentRoomRankFragment fragment) {
        this.fragment = fragment;
    }

    final CurrentRoomRankFragment fragment;

    @Override public void onChanged(RoomUserRankResult rsp) {
        if (rsp == null) {
            //  数据加载失败的时候停止刷新
            ((CurrentRoomRankBinding) fragment.binding).refreshLayout.setRefreshing(false);
        } else {
            // New data replaces the adapter's contents and the list is fully redrawn before
            // scrollToPosition runs on the new rows.
            fragment.mAdapter.setDatas(rsp);
            fragment.mAdapter.notifyDataSetChanged();
            fragment.scrollToPosition();
            ((CurrentRoomRankBinding) fragment.binding).refreshLayout.setRefreshing(false);
        }
    }
}
