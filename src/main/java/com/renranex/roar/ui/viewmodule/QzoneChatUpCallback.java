/*
 * Stamps the requested user id onto the accost result from MyQzoneViewModel.chatUp and posts the
 * result to chatUpResult.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.entity.ChatUpResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class QzoneChatUpCallback extends RoarCallback<ChatUpResult> {
    final MyQzoneViewModel viewModel;
    final int userId;

    QzoneChatUpCallback(MyQzoneViewModel viewModel, int userId) {
        super();
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<ChatUpResult> call, Response<ChatUpResult> response) {
        super.onResponse(call, response);
        if (response != null && response.body() != null) {
            response.body().setUserId(userId);
        }
        // A null body is still posted, as null, so chatUpResult observers must handle a null
        // value.
        viewModel.chatUpResult.setValue(response.body());
    }
}
