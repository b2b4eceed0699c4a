/*
 * Handles a room poll reply. On code 0 it updates user privileges from the room info and stores
 * the poll result in RoomStateHolder. Then, whatever the code, it either starts the koi fish timer
 * with the gift special data or dismisses the GIF pop window.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.RoomPollResult;
import com.renranex.roar.utils.GifPopManager;
import com.renranex.roar.utils.KoiFishTimer;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomPollCallback extends RoarCallback<RoomPollResult> {
    final LiveRoomMicSeatListViewModel viewModel;

    RoomPollCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<RoomPollResult> call, Throwable t) {
        // Failures are only logged, with no call to super and no change to state.
        LogUtils.i("http Failure", t.getMessage());
    }

    @Override
    public void onResponse(Call<RoomPollResult> call, Response<RoomPollResult> response) {
        super.onResponse(call, response);
        if (response.body() != null) {
            if (response.body().getCode() == 0) {
                // Privileges are updated only when room info is present, but the poll result is
                // stored either way.
                if (response.body().getRoom_info() != null) {
                    UserHelper.INSTANCE.updateUserPrivage(response.body().getRoom_info());
                }
                RoomStateHolder.INSTANCE.setMPollResult(response.body());
            } else {
                LogUtils.i("http", response.body().getServerMsg());
            }
            // This check runs for any non-null body, including replies with a nonzero code.
            if (response.body().getGiftSpecialData() != null) {
                KoiFishTimer.INSTANCE.startTimer();
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_KOI_FISH_STATUS, response.body().getGiftSpecialData());
                // Returning here keeps the pop window open while special data is present.
                return;
            }
            // With no special data, the pop window is dismissed on every poll reply.
            GifPopManager.INSTANCE.dismissPopWindow();
        }
    }
}
