package com.renranex.roar.utils;

import com.renranex.roar.result.LiveRoomInfoResult;

import unnamed.RoarCallback;

/**
 * Reports the room check to the waiting listener: the room's type and data when it may be
 * entered, the error code otherwise (a locked room asks for its password then).
 */
class VerifyRoomInfoCallback extends RoarCallback<LiveRoomInfoResult> {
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
        if (listener != null) {
            listener.onVerifyFaild(code);
        }
    }
}
