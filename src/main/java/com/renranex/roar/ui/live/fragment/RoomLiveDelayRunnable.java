package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.utils.RoomInfoLoader;
import com.renranex.roar.utils.RoomStateHolder;

/**
 * Some time after the room goes live, its info is loaded again and the seats redrawn.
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
        RoomInfoLoader.INSTANCE.getCurrentRoomInfo(roomId, RoomStateHolder.INSTANCE.getRoomPass(), new MicSeatInfoListener(fragment));
    }
}
