package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class JoinRoomSeatCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;
    final int position;
    JoinRoomSeatCallback(LiveRoomMicSeatListViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable t) {
        // A network failure resets both the join flag and the mic flag, using seat 0 as the "no
        // seat" position.
        LogUtils.i("http Failure", t.getMessage());
        viewModel.joinRoomFlag.setValue(false);
        viewModel.setOnMicFlag(false, 0);
        ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_JOIN_MIC_FAILD);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // Code 0 is success. A non-zero code only shows the server message and leaves all flags
        // untouched. A null body does nothing.
        if(response.body() != null && response.body().getCode() == 0){
            viewModel.joinRoomFlag.setValue(true);
            // After joining as anchor, the user is marked on mic at this seat and starts muted.
            viewModel.joinRoomWithAnchor();
            viewModel.setOnMicFlag(true, position);
            viewModel.setOwnMute(true);

            ObserverCenter.getInstance().notifyDataChanged(
                    IssueKey.ISSUE_JOIN_MIC_SUCCESS);
        }else if(response.body() != null){
            ToastUtils.showToast(response.body().getServerMsg());
            LogUtils.i("http", response.body().getServerMsg());
        }
    }
}
