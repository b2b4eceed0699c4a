/*
 * Handles the server's answer to a room password check for RoomLockDlg. A true result reports
 * success with the password captured at construction and closes the dialog. A false result or an
 * unsuccessful HTTP response shows a failure toast and reports failure with an empty password.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.result.RoomPassVerifyResult;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomVerifyCallback extends RoarCallback<RoomPassVerifyResult> {
    final RoomLockDlg dialog;
    final String roomPassword;

    RoomVerifyCallback(RoomLockDlg dialog, String roomPassword) {
        this.dialog = dialog;
        this.roomPassword = roomPassword;
    }

    @Override
    public void onResponse(Call<RoomPassVerifyResult> call, Response<RoomPassVerifyResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            if (response.body().getResult()) {
                // The dismissal sits inside this null check, so with no listener a verified
                // password leaves the dialog open.
                if (dialog.roomLockListener != null) {
                    dialog.roomLockListener.onRoomVerify(true, roomPassword);
                    dialog.dismiss();
                }
            } else {
                ToastUtils.showToast("验证失败");
                dialog.roomLockListener.onRoomVerify(false, "");
            }
        } else {
            ToastUtils.showToast("验证失败");
            dialog.roomLockListener.onRoomVerify(false, "");
        }
    }
}
