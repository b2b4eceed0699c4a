/*
 * When the body has code 0, stores the room's PK info in RoomStateHolder and publishes it on
 * ISSUE_KEY_PK_INFO_NOTIFY; any other code clears the stored PK info. Storing and publishing
 * require RoomStateHolder to already hold a room result, meaning getMResult() is non-null.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.RoomPKInfoResult;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.RoomStateHolder;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomPkInfoCallback extends RoarCallback<RoomPKInfoResult> {
    final LiveRoomTitleViewModel viewModel;

    RoomPkInfoCallback(LiveRoomTitleViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onFailure(Call<RoomPKInfoResult> call, Throwable throwable) {
        super.onFailure(call, throwable);
    }

    @Override
    public void onResponse(Call<RoomPKInfoResult> call, Response<RoomPKInfoResult> response) {
        super.onResponse(call, response);
        // An unsuccessful HTTP response or a null body leaves the stored PK info unchanged.
        if (response.isSuccessful() && response.body() != null) {
            RoomPKInfoResult result = response.body();
            // Code 0 while no room result is held stores nothing and publishes nothing.
            if (result.getCode() == 0) {
                if (RoomStateHolder.INSTANCE.getMResult() != null) {
                    RoomStateHolder.INSTANCE.setRoomPKInfoResult(result);
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_INFO_NOTIFY, result);
                    if (RoomStateHolder.INSTANCE.getMResult() != null) {
                        RoomStateHolder.INSTANCE.setRoomPKInfoResult(result);
                    }
                }
            } else {
                // The stored PK info is cleared if either the view model's LiveData or
                // RoomStateHolder holds a room; if neither does, the old PK info stays.
                if (viewModel.getLiveRoomInfoResultMutableLiveData().getValue() != null) {
                    RoomStateHolder.INSTANCE.setRoomPKInfoResult(null);
                }
                if (RoomStateHolder.INSTANCE.getMResult() != null) {
                    RoomStateHolder.INSTANCE.setRoomPKInfoResult(null);
                }
                LogUtils.i("xxxx", "code = " + response.body().getCode() + "message = " + response.body().getServerMsg());
            }
        }
    }
}
