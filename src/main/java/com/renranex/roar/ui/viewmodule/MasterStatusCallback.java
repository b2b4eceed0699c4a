/*
 * Publishes the master-apprentice status fetched by MyQzoneViewModel.masterApprenticeStatus to
 * that view model's masterStatus.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.entity.MasterApprenticeStatus;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class MasterStatusCallback extends RoarCallback<MasterApprenticeStatus> {
    final MyQzoneViewModel viewModel;

    MasterStatusCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<MasterApprenticeStatus> call, Response<MasterApprenticeStatus> response) {
        super.onResponse(call, response);
        try {
            // Only body code 0 is posted. A null body throws and is swallowed, so masterStatus
            // keeps its previous value, as it does for any other code.
            if (response.body().getCode() == 0) {
                viewModel.masterStatus.setValue(response.body());
            }
        } catch (Exception e) {

        }
    }
}
