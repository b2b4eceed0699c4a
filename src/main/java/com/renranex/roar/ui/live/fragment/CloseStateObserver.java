/*
 * Forwards each emitted CloseState unchanged to the title fragment's doClose method.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.entity.CloseState;

class CloseStateObserver implements Observer<CloseState> {
    final LiveRoomTitleFragment fragment;

    CloseStateObserver(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CloseState s) {
        // No null check is made here; doClose receives the value as delivered.
        this.fragment.doClose(s);
    }
}
