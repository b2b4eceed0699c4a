/*
 * Handles the server's answer to setting a room lock password. Code 0 reports success and closes
 * the dialog. Any other code shows the server's message and reports failure, and an unsuccessful
 * HTTP response reports failure without a toast. Each listener call is guarded by a null check and
 * receives the password given at construction.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class SettingStateCallback extends RoarCallback<BaseResult> {
    final RoomLockDlg dialog;
    final String password;

    SettingStateCallback(RoomLockDlg dialog, String password) {
        this.dialog = dialog;
        this.password = password;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            if (response.body().getCode() == 0) {
                // As in RoomVerifyCallback, the dialog closes only when a listener exists, so
                // without one a successful save leaves it open.
                if (dialog.roomLockListener != null) {
                    dialog.roomLockListener.onSettingState(true, password);
                    dialog.dismiss();
                }
            } else {
                ToastUtils.showToast(response.body().getServerMsg());
                if (dialog.roomLockListener != null) {
                    dialog.roomLockListener.onSettingState(false, password);
                }
            }
        } else if (dialog.roomLockListener != null) {
            dialog.roomLockListener.onSettingState(false, password);
        }
    }
}
