package com.renranex.roar.ui.live.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch interceptor of the VIP tips popup: every touch is consumed there, so the tip stays up
 * and no tap reaches the room below.
 */
class ConsumeTouchListener implements View.OnTouchListener {
    final LiveRoomTitleFragment fragment;

    ConsumeTouchListener(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
