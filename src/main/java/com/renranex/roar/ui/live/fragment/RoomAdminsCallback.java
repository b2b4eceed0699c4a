/*
 * Works out the current user's admin role from the room's admin list. On a 2xx reply with code 0,
 * it scans the items for the user's id and raises roomAdminType to 2 on a match. It then publishes
 * the final type to showMoreFlag, RoomStateHolder and a broadcast, and caches the list. Any other
 * reply, or a failed call, changes nothing.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.RoomAdminsResult;
import com.renranex.roar.storage.cache.CacheManager;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class RoomAdminsCallback extends RoarCallback<RoomAdminsResult> {
    final LiveRoomTitleViewModel viewModel;

    RoomAdminsCallback(LiveRoomTitleViewModel liveRoomTitleViewModel) {
        this.viewModel = liveRoomTitleViewModel;
    }

    @Override // unnamed.RoarCallback
    public void onFailure(Call<RoomAdminsResult> call, Throwable t) {
        super.onFailure(call, t);
    }

    @Override // unnamed.RoarCallback
    public void onResponse(Call<RoomAdminsResult> call, Response<RoomAdminsResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
            // An empty or missing list skips the scan, but the publishing steps below still run
            // with the current type.
            if (response.body().getItems() != null && !response.body().getItems().isEmpty()) {
                Iterator<RoomAdminsResult.Items> it = response.body().getItems().iterator();
                // The first entry matching the current user sets the admin type to 2, unless it is already 1
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().getId() == UserHelper.getUserId()) {
                        // Example: with roomAdminType at 0 and the user's id in the list, the type
                        // becomes 2, ISSUE_KEY_ROOM_ADMIN_TYPE_CHANGE fires with 2, and the steps
                        // below publish 2 again.
                        if (this.viewModel.roomAdminType != 1) {
                            this.viewModel.roomAdminType = 2;
                            RoomStateHolder.INSTANCE.setRoomAdminType(this.viewModel.roomAdminType);
                            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_ADMIN_TYPE_CHANGE, Integer.valueOf(this.viewModel.roomAdminType));
                        }
                        // Stopping at the first match means a repeated id cannot fire a second
                        // change broadcast.
                        break;
                    }
                }
            }
            this.viewModel.showMoreFlag.setValue(Integer.valueOf(this.viewModel.roomAdminType));
            // Stored again here so RoomStateHolder holds the type even when no match was found.
            RoomStateHolder.INSTANCE.setRoomAdminType(this.viewModel.roomAdminType);
            CacheManager.addManagerListResult(response.body());
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_RESPONSE_ROOM_ADMIN_STATE, Integer.valueOf(this.viewModel.roomAdminType));
        }
    }
}
