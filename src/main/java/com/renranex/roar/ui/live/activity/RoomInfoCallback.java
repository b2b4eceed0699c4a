/*
 * Handles the current user's info for the room. A successful response is posted to the view
 * model's simpleUser and cached, then its embedded room info is checked. If the user was kicked, a
 * toast is shown and the view model finishes. If the user is muted, a room.shutup operation
 * carrying the current room id and the shutup_cd value is broadcast to observers.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomInfoCallback extends RoarCallback<SimpleUserResult> {

    final LiveRoomAudioViewModel viewModel;

    RoomInfoCallback(LiveRoomAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SimpleUserResult> call, Response<SimpleUserResult> response) {
        super.onResponse(call, response);
        // Only HTTP success is checked; the body and its room info are used without null checks.
        if (response.isSuccessful()) {
            viewModel.simpleUser.setValue(response.body());
            CacheManager.addSimpleUserResult(response.body());
            if (response.body().getRoomInfo().isFuck_off()) {
                ToastUtils.showToast("你已被踢出房间");
                // The mute check below still runs after finish is called.
                viewModel.finish();
            }

            if (response.body().getRoomInfo().isShutup()) {
                //被禁言
                Message.ShutUpOper oper = new Message.ShutUpOper();
                oper.setAction("room.shutup");
                // The data object has to be set before its fields can be filled through getmData.
                oper.setmData(new Message.ShutUpOper.Data());
                oper.getmData().setRoom_id(RoomStateHolder.INSTANCE.getCurrRoomID());
                oper.getmData().setShutup_cd(response.body().getRoomInfo().getShutup_cd());
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHUT_UP_OPER, oper);
            }
        }
    }

    @Override
    public void onFailure(Call<SimpleUserResult> call, Throwable t) {
        super.onFailure(call, t);
    }
}
