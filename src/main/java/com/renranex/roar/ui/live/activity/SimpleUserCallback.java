/*
 * Broadcasts a fetched SimpleUserResult to ObserverCenter listeners under
 * ISSUE_KEY_SIMPLE_USER_INFO for the admin settings flow.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.SimpleUserResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class SimpleUserCallback extends RoarCallback<SimpleUserResult> {
    final /* synthetic */ SettingRoomAdminViewModel viewModel;

    SimpleUserCallback(SettingRoomAdminViewModel settingRoomAdminViewModel) {
        this.viewModel = settingRoomAdminViewModel;
    }

    @Override
    public void onFailure(Call<SimpleUserResult> call, Throwable th) {
        // Failures publish nothing here.
        super.onFailure(call, th);
    }

    @Override
    public void onResponse(Call<SimpleUserResult> call, Response<SimpleUserResult> response) {
        super.onResponse(call, response);
        // Only the null check gates publishing: a 2xx body with any code is sent, while a non-2xx
        // response has a null body in Retrofit and is skipped.
        if (response.body() != null) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SIMPLE_USER_INFO, response.body());
        }
    }
}
