/*
 * Stores a fetched follows list, typed as FansListResult, in CacheManager when the response is an
 * HTTP success with body code 0; any other response changes nothing.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.FansListResult;
import com.renranex.roar.storage.cache.CacheManager;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FollowsListCallback extends RoarCallback<FansListResult> {
    final /* synthetic */ LiveRoomAudioViewModel viewModel;

    FollowsListCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onResponse(Call<FansListResult> call, Response<FansListResult> response) {
        super.onResponse(call, response);
        // The body code is read only after isSuccessful passes, because && short-circuits.
        if (response.isSuccessful() && response.body().getCode() == 0) {
            CacheManager.addFollowsList(response.body());
        }
    }
}
