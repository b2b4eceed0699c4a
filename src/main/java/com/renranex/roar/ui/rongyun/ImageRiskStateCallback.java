/*
 * Receives the reply to the image risk-state report that ImageSendCallback enqueues. Both success
 * and failure return without further action.
 */
package com.renranex.roar.ui.rongyun;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ImageRiskStateCallback implements Callback<Object> {
    final ImageSendCallback callback;

    ImageRiskStateCallback(ImageSendCallback imageSendCallback) {
        this.callback = imageSendCallback;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
    }
}
