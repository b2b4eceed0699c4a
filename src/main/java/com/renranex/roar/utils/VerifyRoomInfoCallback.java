package com.renranex.roar.utils;

import com.renranex.roar.result.LiveRoomInfoResult;

import unnamed.RoarCallback;

/**
 * Reports the room check to the waiting listener: the room's type and data when it may be
 * entered, the server's locked-room answer (the listener asks for the password then); any other
 * failure shows the server's message alone (RoarCallback).
 */
class VerifyRoomInfoCallback extends RoarCallback<LiveRoomInfoResult> {
    /** The server's answer for a locked room asked for without its password. */
    static final int ROOM_LOCKED = 4102;
    final EnterRoomHelper.VerifyListener listener;

    VerifyRoomInfoCallback(EnterRoomHelper.VerifyListener listener) {
        super(null);
        this.listener = listener;
    }

    @Override
    public void onSuccess(LiveRoomInfoResult result) {
        super.onSuccess(result);
        EnterRoomHelper.requesting = false;
        if (listener != null) {
            listener.onVerifySuccess(result.getRoomType(), result);
        }
    }

    @Override
    public void onFail(int code) {
        super.onFail(code);
        EnterRoomHelper.requesting = false;
        if (listener != null && code == ROOM_LOCKED) {
            listener.onVerifyFaild(code);
        }
    }
}
