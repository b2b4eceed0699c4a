/*
 * Holds one room entry request and acts as the confirm listener of its dialog; confirming starts
 * verification of the room with a callback that carries these params.
 */
package com.renranex.roar.utils;

import android.content.Context;

/**
 * 进入语音房的参数：确认后校验房间，成功则进入
 */
final class RoomEnterParams implements LoveDialogManager.ConfirmListener {
    final String roomId;
    final String password;
    final Context context;
    final String source;

    RoomEnterParams(String roomId, String password, Context context, String source) {
        this.roomId = roomId;
        this.password = password;
        this.context = context;
        this.source = source;
    }

    @Override
    public void onPositiveButtonOnClick() {
        // Clears the last-entered room state; RoomJoinCallback sets it again on success.
        EnterRoomHelper.roomId = "";
        EnterRoomHelper.signSubParam = "";
        EnterRoomHelper.signPosition = -1;
        EnterRoomHelper.signSourceTag = "";
        // RoomJoinLockVerifyListener reads roomId, context and source back through this callback
        // to retry with a typed password.
        EnterRoomHelper.verifyAudioRoom(roomId, password, new RoomJoinCallback(this));
    }
}
