/*
 * Holds the room id, password, context, source and entering user id for a confirm dialog. On
 * confirm it clears the room EnterRoomHelper remembers and starts verification, handing itself to
 * RoomVerifyListener, which reads these fields.
 */
package com.renranex.roar.utils;

import android.content.Context;

/**
 * 点击进入语音房
 */
final class AudioRoomEnterClickListener implements LoveDialogManager.ConfirmListener {
    /**
     * 房间id
     */
    final String roomId;
    /**
     * 房间密码
     */
    final String password;
    /**
     * 点击上下文
     */
    final Context context;
    /**
     * 来源
     */
    final String source;
    /**
     * 进入来源用户id
     */
    final int enterSourceUserId;

    AudioRoomEnterClickListener(String roomId, String password, Context context, String source, int enterSourceUserId) {
        this.roomId = roomId;
        this.password = password;
        this.context = context;
        this.source = source;
        this.enterSourceUserId = enterSourceUserId;
    }

    @Override
    public void onPositiveButtonOnClick() {
        // These are reset first. RoomVerifyListener sets them again only on success, so a failed
        // or locked room leaves them cleared.
        EnterRoomHelper.roomId = "";
        EnterRoomHelper.signSubParam = "";
        EnterRoomHelper.signPosition = -1;
        EnterRoomHelper.signSourceTag = "";
        EnterRoomHelper.verifyAudioRoom(roomId, password, new RoomVerifyListener(this));
    }
}
