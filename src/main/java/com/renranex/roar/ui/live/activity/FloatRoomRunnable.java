/*
 * Leaves the live room and asks observers to show the floating room icon.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.FloatData;
import com.renranex.roar.utils.RoomStateHolder;

/**
 * 关闭房间并显示房间外显浮层
 */
class FloatRoomRunnable implements Runnable {
    final LiveAudioRoomActivity activity;

    FloatRoomRunnable(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The static entered-room flag is cleared before finishing, so the activity no longer
        // counts as inside the room.
        LiveAudioRoomActivity.isEnterRoom = false;
        activity.finish();
        FloatData floatData = new FloatData();
        floatData.setShow(true);
        // The current room password from RoomStateHolder goes with the float data.
        floatData.setPassword(RoomStateHolder.INSTANCE.getRoomPass());
        // Subscribers of PUSH_LIVE_SHOW_FLOAT_ROOM_ICON get this FloatData with show set to true.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_SHOW_FLOAT_ROOM_ICON, floatData);
    }
}
