/*
 * Passes every mic on/off change straight to the bottom operations fragment, which decides how the
 * state is drawn.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

class MicOnOffObserver implements Observer<Boolean> {
    MicOnOffObserver(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    final LiveRoomBottomOperFragment fragment;

    @Override
    public void onChanged(Boolean aBoolean) {
        fragment.showMicOnOff(aBoolean);
    }
}
