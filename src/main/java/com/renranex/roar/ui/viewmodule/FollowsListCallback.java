/*
 * Stores the follow list fetched by MyQzoneViewModel.getFollowUesrList in CacheManager, where
 * isAddFollowUser later scans it.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.result.FansListResult;
import com.renranex.roar.storage.cache.CacheManager;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FollowsListCallback extends RoarCallback<FansListResult> {
    final MyQzoneViewModel viewModel;

    FollowsListCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<FansListResult> call, Response<FansListResult> response) {
        super.onResponse(call, response);
        try {
            // Only a 2xx reply whose body code is 0 replaces the cache. A null body throws into
            // the empty catch, so the previously cached list stays.
            if (response.isSuccessful() && response.body().getCode() == 0) {
                CacheManager.addFollowsList(response.body());
            }
        } catch (Exception e) {

        }
    }
}
