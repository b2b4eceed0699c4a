/*
 * Receives the interactive-menu list for UserCardDialog. After base handling, an unsuccessful HTTP
 * response is dropped, so the card is neither rebuilt nor shown. A successful one goes to
 * MenuResultRunnable on the main looper, since that runnable changes views. onFailure only
 * delegates to the base class.
 */
package com.renranex.roar.ui.dialog;

import android.os.Handler;
import android.os.Looper;

import com.renranex.roar.result.InteractiveMenuListResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class InteractiveMenuCallback extends RoarCallback<InteractiveMenuListResult> {
    final UserCardDialog owner;

    InteractiveMenuCallback(UserCardDialog userCardDialog) {
        owner = userCardDialog;
    }

    @Override
    public void onFailure(Call<InteractiveMenuListResult> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<InteractiveMenuListResult> call, final Response<InteractiveMenuListResult> response) {
        super.onResponse(call, response);
        if(!response.isSuccessful()) return ;

        new Handler(Looper.getMainLooper()).post(new MenuResultRunnable(this, response));
    }
}
