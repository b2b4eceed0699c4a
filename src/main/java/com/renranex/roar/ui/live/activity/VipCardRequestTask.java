/*
 * Runnable that re-requests the room's vip cards, but only when a room result is cached and the
 * current user owns that room.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

class VipCardRequestTask implements Runnable {
    final LiveRoomAudioViewModel viewModel;

    VipCardRequestTask(LiveRoomAudioViewModel liveRoomAudioViewModel) {
        this.viewModel = liveRoomAudioViewModel;
    }

    @Override
    public void run() {
        // The null check on the room result comes first, so a run before room data is loaded does
        // nothing.
        if (RoomStateHolder.INSTANCE.getMResult() != null && RoomStateHolder.INSTANCE.getMResult().getOwner().getId() == UserHelper.getUserId()) {
            this.viewModel.requestRoomRuotaVipCard();
        }
    }
}
