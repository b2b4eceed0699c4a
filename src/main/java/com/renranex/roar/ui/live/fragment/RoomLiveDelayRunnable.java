package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.utils.RoomInfoLoader;
import com.renranex.roar.utils.RoomStateHolder;

/**
 * Loads info for the given room using the held room password; the listener then updates the layout
 * and view type.
 */
class RoomLiveDelayRunnable implements Runnable {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final String roomId;

    RoomLiveDelayRunnable(LiveRoomMicSeatListFragmentV2 fragment, String roomId) {
        this.fragment = fragment;
        this.roomId = roomId;
    }

    @Override
    public void run() {
        RoomInfoLoader.INSTANCE.getCurrentRoomInfo(this.roomId, RoomStateHolder.INSTANCE.getRoomPass(), new RoomViewTypeUpdateListener(this));
    }
}
