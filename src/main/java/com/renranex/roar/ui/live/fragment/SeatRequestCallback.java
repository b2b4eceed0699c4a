/*
 * Callback for a seat request whose onSuccess only delegates to RoarCallback, so success handling
 * is whatever the base class does.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class SeatRequestCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;
    
    SeatRequestCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);
    }
}
