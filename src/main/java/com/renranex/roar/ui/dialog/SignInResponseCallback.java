/*
 * Handles the reply that carries sign-in info. The base RoarCallback step runs first, then an
 * unsuccessful response is dropped. Otherwise the body is stored on the dialog, pushed to the
 * adapter and redrawn, and the sign button may be disabled.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.result.SignInfoResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class SignInResponseCallback extends RoarCallback<SignInfoResult> {
    final SignInDialog owner;

    SignInResponseCallback(SignInDialog signindialog) {
        owner = signindialog;
    }

    @Override
    public void onResponse(Call<SignInfoResult> call, Response<SignInfoResult> response) {
        super.onResponse(call, response);
        if (!response.isSuccessful())
            return;
        // signInfo is replaced on every successful reply, so the adapter and button always reflect
        // the latest response.
        owner.signInfo = response.body();
        owner.signAdapter.setDatas(owner.signInfo);
        owner.signAdapter.notifyDataSetChanged();
        // 当天的签到任务已完成时禁用签到按钮
        if (owner.signInfo.getSignTask().size() > -1 + owner.signInfo.getCurr_day() && owner.signInfo.getCurr_day() - 1 >= 0)
        {
            // curr_day is 1-based, so day 3 reads task index 2. The guard above skips this step
            // when curr_day is 0 or greater than the number of tasks.
            SignInfoResult.SignTask signtask = (SignInfoResult.SignTask)owner.signInfo.getSignTask().get(-1 + owner.signInfo.getCurr_day());
            if (signtask.getStatus() == 2)
                owner.binding.signButton.setEnabled(false);
        }
    }
}
