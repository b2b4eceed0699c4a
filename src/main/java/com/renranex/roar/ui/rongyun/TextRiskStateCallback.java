/*
 * Receives the reply to the risk-type report that TextRiskCheckTask enqueues. Success and failure
 * both return without further action.
 */
package com.renranex.roar.ui.rongyun;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TextRiskStateCallback implements Callback<Object> {
    final TextRiskCheckTask task;

    TextRiskStateCallback(TextRiskCheckTask textRiskCheckTask) {
        this.task = textRiskCheckTask;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
    }
}
