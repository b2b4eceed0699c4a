/*
 * Retrofit callback for the down-mic request. On failure it broadcasts ISSUE_DOWN_MIC_FAILD
 * through ObserverCenter. On a response it rejoins the room as audience, clears the on-mic flag in
 * the view model and broadcasts ISSUE_DOWN_MIC_SUCCESS.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class DownMicCallback extends RoarCallback<BaseResult> {
    final LiveRoomMicSeatListViewModel viewModel;
    
    DownMicCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void onFailure(Call<BaseResult> call, Throwable t) {
        super.onFailure(call, t);
        ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_DOWN_MIC_FAILD);
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        super.onResponse(call, response);
        // Retrofit calls onResponse for any HTTP reply, error codes included, so this path runs
        // whatever status the server returned.
        viewModel.joinRoomWithAudince();
        viewModel.setOnMicFlag(false, 0);

        // Observers are told only after the view model has been updated, so they see the cleared
        // flag.
        ObserverCenter.getInstance().notifyDataChanged(
                IssueKey.ISSUE_DOWN_MIC_SUCCESS);
    }
}
