/*
 * Confirm listener for entering a voice room from an invitation. It carries the room id, password,
 * context, source, invitation flag and inviter id. On confirm it resets the room EnterRoomHelper
 * remembers and starts verification with InvitationRoomVerifyListener, which reads these fields to
 * build the room intent.
 */
package com.renranex.roar.utils;

import android.content.Context;

/**
 * 邀请进入语音房
 */
final class InvitationEnterClickListener implements LoveDialogManager.ConfirmListener {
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
     * 是否通过邀请进入
     */
    final boolean isInvitation;
    /**
     * 邀请者id
     */
    final String invitationUserId;

    InvitationEnterClickListener(String roomId, String password, Context context, String source, boolean isInvitation, String invitationUserId) {
        this.roomId = roomId;
        this.password = password;
        this.context = context;
        this.source = source;
        this.isInvitation = isInvitation;
        this.invitationUserId = invitationUserId;
    }

    @Override
    public void onPositiveButtonOnClick() {
        // Cleared before verifying, because only a successful verify sets these again.
        EnterRoomHelper.roomId = "";
        EnterRoomHelper.signSubParam = "";
        EnterRoomHelper.signPosition = -1;
        EnterRoomHelper.signSourceTag = "";
        EnterRoomHelper.verifyAudioRoom(roomId, password, new InvitationRoomVerifyListener(this));
    }
}
