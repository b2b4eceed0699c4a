/*
 * On each room info update, redraws the seat list and passes the room's rocket info to
 * RocketFloatManager, which shows the rocket float over the fragment's activity.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.RocketFloatManager;

class LiveRoomInfoObserver implements Observer<LiveRoomInfoResult> {
    LiveRoomInfoObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    final LiveRoomMicSeatListFragmentV2 fragment;

    @Override public void onChanged(LiveRoomInfoResult rsp) {
        fragment.updateListSeatView(rsp);
        // rsp must be non-null here, because getRocketInfo is called on it.
        RocketFloatManager.INSTANCE.showRocketFloat(fragment.getActivity(), rsp.getRocketInfo());
    }
}
