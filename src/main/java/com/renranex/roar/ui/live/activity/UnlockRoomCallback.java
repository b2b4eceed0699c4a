/*
 * Callback for a room unlock request that shows a success toast and clears the room's unlock state
 * held in RoomStateHolder.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class UnlockRoomCallback extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;

    UnlockRoomCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // A 2xx response with code 0 counts as unlocked; the stored room password and the verify
        // flag are cleared.
        if (response.isSuccessful() && response.body().getCode() == 0) {
            // Other outcomes get no toast here beyond the parent's handling.
            ToastUtils.showToast("解锁成功");
            // Any exception while clearing, such as a missing room result, is swallowed, so the
            // toast can show while the stored state stays unchanged.
            try {
                RoomStateHolder.INSTANCE.setRoomPass("");
                RoomStateHolder.INSTANCE.getMResult().setNeed_verify(false);
            } catch (Exception unused) {
            }
        }
    }
}
