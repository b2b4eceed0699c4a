/*
 * Passes every change of the user's own mute state to the bottom operations fragment, which
 * decides how it is drawn.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

class OwnMuteObserver implements Observer<Boolean> {
    OwnMuteObserver(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    final LiveRoomBottomOperFragment fragment;

    @Override
    public void onChanged(Boolean aBoolean) {
        fragment.showOwnMute(aBoolean);
    }
}
