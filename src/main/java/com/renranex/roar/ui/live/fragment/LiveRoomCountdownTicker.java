/*
 * Shows the remaining seconds in tvCountDown on each tick and logs the same count with the given
 * prefix.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.utils.LogUtils;

import unnamed.LiveRoomMsgListBindingBase;
import io.reactivex.functions.Consumer;

class LiveRoomCountdownTicker implements Consumer<Long> {
    final LiveRoomMsgListFragment fragment;
    final int totalSeconds;
    final String prefix;

    LiveRoomCountdownTicker(LiveRoomMsgListFragment fragment, int totalSeconds, String prefix) {
        this.fragment = fragment;
        this.totalSeconds = totalSeconds;
        this.prefix = prefix;
    }

    /**
     * Remaining is totalSeconds minus elapsed, computed as a long; for example, totalSeconds 10
     * and elapsed 3 shows "7 s".
     */
    @Override
    public void accept(Long elapsed) {
        ((LiveRoomMsgListBindingBase) this.fragment.binding).tvCountDown.setText((totalSeconds - elapsed) + " s");
        LogUtils.e("intervalRange", prefix + (totalSeconds - elapsed) + "秒后结束");
    }
}
