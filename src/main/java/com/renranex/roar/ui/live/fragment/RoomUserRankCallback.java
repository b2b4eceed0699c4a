/*
 * Publishes the room user ranking to the title bar's view model when the server reports success in
 * the response body.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.RoomUserRankResult;
import com.renranex.roar.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomUserRankCallback extends RoarCallback<RoomUserRankResult> {
    RoomUserRankCallback(LiveRoomTitleViewModel titleViewModel) {
        this.titleViewModel = titleViewModel;
    }

    final LiveRoomTitleViewModel titleViewModel;

    @Override
    public void onFailure(Call<RoomUserRankResult> call, Throwable t) {
        // A failure only runs the base handling, so the title keeps its previous ranking.
        super.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<RoomUserRankResult> call, Response<RoomUserRankResult> response) {
        super.onResponse(call, response);
        // Success is judged by the body's code, not the HTTP status. Code 0 is published, any
        // other code only logs the server message, and a null body does nothing.
        if (response.body() != null) {
            //  获取成功
            if (response.body().getCode() == 0) {
                titleViewModel.roomUserRankLiveData.setValue(response.body());
            } else {
                LogUtils.i("http", response.body().getServerMsg());
            }
        }
    }
}
