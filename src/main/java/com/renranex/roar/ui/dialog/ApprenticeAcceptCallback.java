/*
 * Handles the reply to an accept-apprentice request sent from UserCardDialog. Only a non-null body
 * with code 0 counts as success: it shows a toast and turns the button into a disabled, 40%-white
 * "收徒成功" label, so the request cannot be sent again. Any other reply re-enables the button so the
 * user can retry.
 */
package com.renranex.roar.ui.dialog;

import androidx.core.content.ContextCompat;

import com.renranex.roar.result.BaseResult;
import com.draridex.hwpeiyuyin.R;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class ApprenticeAcceptCallback extends RoarCallback<BaseResult> {
    final UserCardDialog owner;

    ApprenticeAcceptCallback(UserCardDialog userCardDialog) {
        owner = userCardDialog;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        if(response.body() != null && 0 == response.body().getCode()) {
            com.renranex.roar.utils.ToastUtils.showToast("收徒成功");
            owner.apprenticeButton.setText("收徒成功");
            owner.apprenticeButton.setEnabled(false);
            owner.apprenticeButton.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.color_white_40p));
        } else {
            owner.apprenticeButton.setEnabled(true);
        }
    }
}
