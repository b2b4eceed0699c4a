/*
 * After the RoarCallback base handling, sets a successful real-time rank result on the view
 * model's roomRealTimeRankLiveData; failures get only the base behaviour.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.entity.RoomRealTimeRankResult;

import unnamed.RoarCallback;

class RoomRealTimeRankCallback extends RoarCallback<RoomRealTimeRankResult> {
    final LiveRoomTitleViewModel viewModel;

    RoomRealTimeRankCallback(LiveRoomTitleViewModel model) {
        this.viewModel = model;
    }


    @Override
    public void onSuccess(RoomRealTimeRankResult result) {
        super.onSuccess(result);
        viewModel.roomRealTimeRankLiveData.setValue(result);
    }
}
