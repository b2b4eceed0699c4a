/*
 * Receives the verification result for an invitation entry. On failure it shows the room lock
 * dialog, and on success it opens LiveAudioRoomActivity with the room and invitation extras. It
 * then records the room in EnterRoomHelper's static fields.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.ui.dialog.RoomLockDlg;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

/**
 * 邀请校验监听
 */
class InvitationRoomVerifyListener implements EnterRoomHelper.VerifyListener {
    /**
     * 点击上下文
     */
    final InvitationEnterClickListener params;

    InvitationRoomVerifyListener(InvitationEnterClickListener params) {
        this.params = params;
    }

    @Override
    public void onVerifyFaild(int position) {
        Context context = params.context;
        // The lock dialog needs a fragment manager, so any other context shows nothing on failure.
        // roomId must parse as an integer for Integer.valueOf.
        if (context instanceof FragmentActivity) {
            RoomLockDlg.showDlg(((FragmentActivity) context).getSupportFragmentManager(), 2, Integer.valueOf(params.roomId), new InvitationRoomLockVerifyListener(this));
        }
    }

    @Override
    public void onVerifySuccess(int position, LiveRoomInfoResult result) {
        Intent intent = new Intent(params.context, LiveAudioRoomActivity.class);
        // The room id is sent as an Integer, and position from the verify callback becomes the
        // room type.
        intent.putExtra("key_room_id", Integer.valueOf(params.roomId));
        intent.putExtra("key_room_password", params.password);
        intent.putExtra("key_room_source", params.source);
        intent.putExtra("key_room_type", position);
        intent.putExtra("key_room_info", result);
        intent.putExtra("key_is_invitation_enter", params.isInvitation);
        intent.putExtra("key_invitation_user_id", params.invitationUserId);
        params.context.startActivity(intent);

        // Recorded only after launch, refilling the fields that InvitationEnterClickListener
        // cleared.
        EnterRoomHelper.roomId = params.roomId;
        EnterRoomHelper.signSubParam = params.password;
        EnterRoomHelper.signSourceTag = params.source;
        EnterRoomHelper.signPosition = position;
    }
}
