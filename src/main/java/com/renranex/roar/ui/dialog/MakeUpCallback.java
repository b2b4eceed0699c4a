/*
 * Handles the server reply to a make-up sign-in request from SignInDialog. A successful reply that
 * carries award or pay entries reloads the dialog's sign data and creates a SignInResultDlg.
 * Otherwise the server message, or a fixed failure text, is shown as a toast.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.result.SignResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class MakeUpCallback extends RoarCallback<SignResult> {

    final SignInDialog signDialog;

    MakeUpCallback(SignInDialog dlg) {
        signDialog = dlg;
    }

    @Override
    public void onResponse(Call<SignResult> call, Response<SignResult> response) {
        // The base callback sees the response before any of the branches below.
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            if (response.body().getAwards().size()>0||response.body().getPay().size()>0) {//有奖励或支付信息时视为补签成功
                signDialog.loadData();
                new SignInResultDlg(signDialog.context);
            }
            else{
                ToastUtils.showToast(response.body().getServerMsg());
            }
        }
        else {
            // A non-2xx HTTP status ends here with a fixed message, and the body is not read.
            ToastUtils.showToast("补签失败");
        }
    }

}
