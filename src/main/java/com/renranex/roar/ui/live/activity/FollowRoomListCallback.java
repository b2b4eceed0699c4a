/*
 * Stores a fetched followed-room list in CacheManager when the response is an HTTP success with
 * body code 0; otherwise the cache is left as it was.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.FollowRoomListResult;
import com.renranex.roar.storage.cache.CacheManager;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FollowRoomListCallback extends RoarCallback<FollowRoomListResult> {
    final /* synthetic */ LiveRoomAudioViewModel viewModel;

    FollowRoomListCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onResponse(Call<FollowRoomListResult> call, Response<FollowRoomListResult> response) {
        super.onResponse(call, response);
        // The body is read only after isSuccessful passes, because && short-circuits.
        if (response.isSuccessful() && response.body().getCode() == 0) {
            CacheManager.addFollowRoomList(response.body());
        }
    }
}
