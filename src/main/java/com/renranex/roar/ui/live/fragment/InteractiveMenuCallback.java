/*
 * Records in the shared RoomStateHolder whether the room has any interactive menu items, by
 * setting the hudong SVGA flag after the menu list request.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.InteractiveMenuListResult;
import com.renranex.roar.utils.RoomStateHolder;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.RoarCallback;

class InteractiveMenuCallback extends RoarCallback<InteractiveMenuListResult> {
    InteractiveMenuCallback(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    final LiveRoomBottomOperFragment fragment;

    @Override
    public void onFailure(Call<InteractiveMenuListResult> call, Throwable t) {
        // A failure only runs the base handling and leaves the flag as it was.
        super.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<InteractiveMenuListResult> call, Response<InteractiveMenuListResult> response) {
        super.onResponse(call, response);
        // Only a successful HTTP status touches the flag, so an error status keeps the previous
        // value.
        if (response.isSuccessful()) {
            InteractiveMenuListResult result = response.body();
            // A null body, a null item list and an empty list all give false; one or more items
            // give true.
            if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                RoomStateHolder.INSTANCE.setHudongSvgaFlag(true);
            }else{
                RoomStateHolder.INSTANCE.setHudongSvgaFlag(false);
            }
        }
    }
}
