/*
 * Caches the followed-room list and signals the change. Only a 2xx reply with a body whose code is
 * 0 is stored through CacheManager, followed by an ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE broadcast
 * with no payload. Any other reply, or a failed call, changes nothing here.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.FollowRoomListResult;
import com.renranex.roar.storage.cache.CacheManager;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class FollowRoomListCallback extends RoarCallback<FollowRoomListResult> {
    final LiveRoomTitleViewModel viewModel;

    FollowRoomListCallback(LiveRoomTitleViewModel liveRoomTitleViewModel) {
        this.viewModel = liveRoomTitleViewModel;
    }

    @Override // unnamed.RoarCallback
    public void onFailure(Call<FollowRoomListResult> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override // unnamed.RoarCallback
    public void onResponse(Call<FollowRoomListResult> call, Response<FollowRoomListResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
            // The cache is written before the broadcast, so observers that read it on notification
            // see the new list.
            CacheManager.addFollowRoomList(response.body());
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FOLLOW_ROOM_LIST_CHACHE);
        }
    }
}
