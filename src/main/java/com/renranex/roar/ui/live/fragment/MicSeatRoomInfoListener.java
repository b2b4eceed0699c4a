/*
 * After room info loads, announces a layout update on ObserverCenter and then sets the fragment's
 * room view type from the result stored in RoomStateHolder.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.RoomInfoLoader;
import com.renranex.roar.utils.RoomStateHolder;

class MicSeatRoomInfoListener implements RoomInfoLoader.RoomInfoListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    MicSeatRoomInfoListener(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadSuccess(LiveRoomInfoResult result) {
        // The event carries no payload and is sent before the fragment applies the view type.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_LAYOUT);
        this.fragment.setRoomViewType(RoomStateHolder.INSTANCE.getMResult());
    }
}
