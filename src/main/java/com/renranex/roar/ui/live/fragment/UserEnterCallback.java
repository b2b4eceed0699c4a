/*
 * Hands the room-entry response, successful or not, to the message-list view model after the base
 * callback has done its own handling.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.entity.UserEnterResponse;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class UserEnterCallback extends RoarCallback<UserEnterResponse> {
    UserEnterCallback(LiveRoomMsgListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    final LiveRoomMsgListViewModel viewModel;

    @Override
    public void onResponse(Call<UserEnterResponse> call, Response<UserEnterResponse> response) {
        super.onResponse(call, response);
        // The raw Response is passed on, so status checks happen in handleEnterRoomResponse and
        // not here.
        viewModel.handleEnterRoomResponse(response);
    }
}
