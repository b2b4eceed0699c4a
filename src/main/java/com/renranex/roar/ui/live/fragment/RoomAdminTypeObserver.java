/*
 * Observes Integer admin-type values for LiveRoomTitleFragment, but onChanged ignores the value,
 * so registering it has no effect.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

class RoomAdminTypeObserver implements Observer<Integer> {
    final LiveRoomTitleFragment fragment;

    RoomAdminTypeObserver(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer type) {

    }
}
