/*
 * Receives live-room info. When the server returns code 0 for the current room, it stamps the
 * receipt time and stores the info in RoomStateHolder and the view model's static LiveData. It
 * then tells observers whether this user is the host, and finally reports that the refresh
 * succeeded.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomInfoCallback extends RoarCallback<LiveRoomInfoResult> {
    final LiveRoomMicSeatListViewModel viewModel;

    RoomInfoCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<LiveRoomInfoResult> call, Throwable t) {
        // Unlike onResponse, this does not call super, so a network failure is only logged.
        LogUtils.i("http Failure", t.getMessage());
    }

    @Override
    public void onResponse(Call<LiveRoomInfoResult> call, Response<LiveRoomInfoResult> response) {
        super.onResponse(call, response);
        // A null body, such as a non-2xx response, leads to nothing beyond the base class's
        // handling.
        if (response.body() != null) {
            if (response.body().getCode() == 0) {
                // Ignore info for a room that is no longer the current one
                if (response.body().getId() != RoomStateHolder.INSTANCE.getCurrRoomID()) {
                    return;
                }
                // The receipt time is stamped in epoch milliseconds before the info is shared, so
                // every reader sees the same value.
                response.body().setFingerTime(System.currentTimeMillis());
                // The holder is updated before the LiveData, so observers woken by setValue
                // already read the new info from RoomStateHolder.
                RoomStateHolder.INSTANCE.setLiveRoomInfo(response.body());
                // liveRoomInfoResult is static and shared by all view model instances. setValue
                // needs the main thread, which is where Retrofit on Android delivers callbacks.
                LiveRoomMicSeatListViewModel.liveRoomInfoResult.setValue(response.body());
                // The host check uses the current user's id and always sends a Boolean, true or
                // false, under the same key.
                if (UserHelper.INSTANCE.isHoster(UserHelper.getUserId())) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_HOSTER_JOIN_MIC_STATE, Boolean.valueOf(true));
                } else {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_HOSTER_JOIN_MIC_STATE, Boolean.valueOf(false));
                }
                // This is sent last, so when listeners hear of success, all state above is already
                // updated.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REFRESH_LIVE_ROOM_INFO_SUCCESS);
            } else {
                // A nonzero code only logs the server message and leaves the stored room info
                // unchanged.
                LogUtils.i("http", response.body().getServerMsg());
            }
        }
    }
}
