/*
 * Turns the reply to the accept-apprentice request sent by MyQzoneViewModel.acceptApprentice into
 * true or false on that view model's acceptApprenticesResult.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class AcceptApprenticeCallback extends RoarCallback<BaseResult> {
    final MyQzoneViewModel viewModel;

    AcceptApprenticeCallback(MyQzoneViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // If reading the reply throws, the exception is swallowed and no value is posted.
        try {
            // Any non-zero body code or a null body posts false.
            BaseResult body = response.body();
            if (body != null && body.getCode() == 0) {
                viewModel.acceptApprenticesResult.setValue(true);
            } else {
                viewModel.acceptApprenticesResult.setValue(false);
            }
        } catch (Exception e) {

        }
    }
}
