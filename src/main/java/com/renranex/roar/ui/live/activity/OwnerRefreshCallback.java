/*
 * Callback that, after a refresh succeeds, re-requests the room's vip cards and broadcasts a
 * manual room-info refresh, but only when the current user owns the room held in RoomStateHolder.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import unnamed.RoarCallback;

class OwnerRefreshCallback extends RoarCallback<BaseResult> {
    final LiveRoomAudioViewModel viewModel;

    OwnerRefreshCallback(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);
        // A null result skips the work; the owner check reads the cached room result, not this
        // response.
        if (baseResult != null && RoomStateHolder.INSTANCE.getMResult().getOwner().getId() == UserHelper.getUserId()) {
            this.viewModel.requestRoomRuotaVipCard();
            // The event carries false as its payload.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO, Boolean.valueOf(false));
        }
    }
}
