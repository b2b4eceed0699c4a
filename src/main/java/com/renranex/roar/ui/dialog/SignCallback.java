/*
 * Handles the server reply to a daily sign-in request from SignInDialog. A successful reply with
 * awards disables the sign button, reloads the sign data and sets dialog type 1 on the result. A
 * new user with at least two rooms then has the first room verified; anyone else gets a
 * SignInResultDlg. A reply with no awards shows the server message, and a non-2xx status adds
 * nothing after the base callback.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.entity.RoomData;
import com.renranex.roar.result.SignResult;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class SignCallback extends RoarCallback<SignResult> {

    final SignInDialog signDialog;

    SignCallback(SignInDialog dlg) {
        signDialog = dlg;
    }

    @Override
    public void onResponse(Call<SignResult> call, Response<SignResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
            if (response.body().getAwards().size()!=0) {
                signDialog.binding.signBtn.setEnabled(false);//签到按钮禁用
                signDialog.loadData();
                response.body().setDlgType(1);
                // roomList is static on SignInDialog, so it holds whatever value was last assigned
                // to it.
                List<RoomData> rooms = SignInDialog.roomList;
                // Example: type NEWUSER with three rooms takes the verify branch. NEWUSER with one
                // room, or with a null list, creates the result dialog instead.
                if ("NEWUSER".equals(response.body().getType()) &&
                        rooms != null&&rooms.size()>=2) {
                    //新用户且房间列表至少有两个时，先校验第一个房间
                    EnterRoomHelper.verifyAudioRoom(String.valueOf(SignInDialog.roomList.get(0).getId()), "",
                            new AudioRoomVerifyCallback(SignCallback.this));
                } else {
                    new SignInResultDlg(signDialog.context);
                }
            }
                else{
                ToastUtils.showToast( response.body().getServerMsg());
            }
        }
    }

}
