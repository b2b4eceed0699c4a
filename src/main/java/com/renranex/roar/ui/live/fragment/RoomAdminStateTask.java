/*
 * Deferred task that broadcasts a request for the room admin state through ObserverCenter under
 * ISSUE_KEY_GET_ROOM_ADMIN_STATE. It sends no payload.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class RoomAdminStateTask implements Runnable {
    RoomAdminStateTask(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    final LiveRoomMicSeatListFragmentV2 fragment;

    @Override
    public void run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_GET_ROOM_ADMIN_STATE);
    }
}
