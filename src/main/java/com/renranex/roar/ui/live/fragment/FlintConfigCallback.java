/*
 * Handles the public config reply that RoomHistoryCallback requests. On a 2xx response it caches
 * the result and, if the public data carries a non-empty room system warning, inserts that warning
 * through the title view model held by the history callback.
 */
package com.renranex.roar.ui.live.fragment;

import android.text.TextUtils;

import com.renranex.roar.result.FlintPublicResult;
import com.renranex.roar.storage.cache.CacheManager;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FlintConfigCallback extends RoarCallback<FlintPublicResult> {
    final RoomHistoryCallback historyCallback;

    FlintConfigCallback(RoomHistoryCallback roomHistoryCallback) {
        this.historyCallback = roomHistoryCallback;
    }

    @Override // unnamed.RoarCallback
    public void onResponse(Call<FlintPublicResult> call, Response<FlintPublicResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            // The body is cached before the warning check, so a result without public data or
            // warning is still stored.
            CacheManager.addFlintConfigResult(response.body());
            if (response.body().getPublicData() != null && !TextUtils.isEmpty(response.body().getPublicData().getRoomSystemWarning())) {
                this.historyCallback.viewModel.insertSystemWarning(response.body().getPublicData().getRoomSystemWarning());
            }
        }
    }
}
