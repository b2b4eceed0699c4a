/*
 * Redraws the mic-seat list once room info has loaded.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.RoomInfoLoader;
import com.renranex.roar.utils.RoomStateHolder;

class MicSeatInfoListener implements RoomInfoLoader.RoomInfoListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatInfoListener(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadSuccess(LiveRoomInfoResult result) {
        // The seats are drawn from the result stored in RoomStateHolder, not from the loaded
        // argument.
        this.fragment.updateListSeatView(RoomStateHolder.INSTANCE.getMResult());
    }
}
