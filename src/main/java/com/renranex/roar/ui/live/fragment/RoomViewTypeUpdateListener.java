/*
 * Does what MicSeatRoomInfoListener does, announcing a layout update and then setting the room
 * view type from RoomStateHolder's stored result, but reaches the fragment through its
 * RoomLiveDelayRunnable.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.RoomInfoLoader;
import com.renranex.roar.utils.RoomStateHolder;

class RoomViewTypeUpdateListener implements RoomInfoLoader.RoomInfoListener {
    final RoomLiveDelayRunnable runnable;

    RoomViewTypeUpdateListener(RoomLiveDelayRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onLoadSuccess(LiveRoomInfoResult result) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_LAYOUT);
        // The stored result is read here instead of the loaded argument.
        this.runnable.fragment.setRoomViewType(RoomStateHolder.INSTANCE.getMResult());
    }
}
