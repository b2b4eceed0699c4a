/*
 * Passes the list from each emitted user rank result to the title fragment's setUserRankView.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.RoomUserRankResult;

class UserRankObserver implements Observer<RoomUserRankResult> {
    final LiveRoomTitleFragment fragment;

    UserRankObserver(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(RoomUserRankResult roomUserRankResult) {
        // A null emission would throw when getList is called.
        this.fragment.setUserRankView(roomUserRankResult.getList());
    }
}
