/*
 * Holds a PlayMicSvg message so that onRoomJoinMicEffect can be called with it later, on whatever
 * thread runs this task.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.entity.Message;

class JoinMicEffectRunnable implements Runnable {
    final Message.PlayMicSvg svg;
    final LiveRoomMicSeatListFragmentV2 fragment;

    JoinMicEffectRunnable(LiveRoomMicSeatListFragmentV2 fragment, Message.PlayMicSvg svg) {
        this.fragment = fragment;
        this.svg = svg;
    }

    @Override
    public void run() {
        this.fragment.onRoomJoinMicEffect(this.svg);
    }
}
