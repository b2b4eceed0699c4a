/*
 * Deferred task that asks the bottom operations fragment to play its hudong SVGA animation.
 */
package com.renranex.roar.ui.live.fragment;

class PlayHudongSvgaTask implements Runnable {
    PlayHudongSvgaTask(LiveRoomBottomOperFragment fragment) {
        this.fragment = fragment;
    }

    final LiveRoomBottomOperFragment fragment;

    @Override
    public void run() {
        fragment.playHudongSvga();
    }
}
