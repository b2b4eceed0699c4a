/*
 * Deferred step run after a room swipe that enters the audio room of the chosen item, using the
 * listener's activity as context.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.Item;
import com.renranex.roar.utils.EnterRoomHelper;

class EnterRoomTask implements Runnable {
    final RoomChangeListener listener;
    final Item item;

    EnterRoomTask(RoomChangeListener roomChangeListener, Item item) {
        this.listener = roomChangeListener;
        this.item = item;
    }

    @Override
    public void run() {
        // The numeric id becomes a string by appending an empty string, and the second argument is
        // passed empty.
        EnterRoomHelper.enterAudioRoom(this.item.getId() + "", "", this.listener.activity, "划动切换房间");
    }
}
