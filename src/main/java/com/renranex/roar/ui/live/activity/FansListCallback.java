/*
 * Stores a fetched fans list in CacheManager, but only when the response is an HTTP success and
 * its body code is 0; any other response leaves the cache untouched.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.FansListResult;
import com.renranex.roar.storage.cache.CacheManager;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FansListCallback extends RoarCallback<FansListResult> {
    final /* synthetic */ LiveRoomAudioViewModel viewModel;

    FansListCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onResponse(Call<FansListResult> call, Response<FansListResult> response) {
        super.onResponse(call, response);
        // The && short-circuits, so the body is read only after isSuccessful passes.
        if (response.isSuccessful() && response.body().getCode() == 0) {
            CacheManager.addFansList(response.body());
        }
    }
}
