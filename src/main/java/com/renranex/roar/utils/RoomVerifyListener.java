/*
 * Handles the verification result for a room entry started by AudioRoomEnterClickListener. A
 * failed check opens the room lock dialog, and a passed one starts LiveAudioRoomActivity and
 * records the room in EnterRoomHelper.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.ui.dialog.RoomLockDlg;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

/**
 * 房间校验监听
 */
class RoomVerifyListener implements EnterRoomHelper.VerifyListener {
    /**
     * 点击上下文
     */
    final AudioRoomEnterClickListener params;

    RoomVerifyListener(AudioRoomEnterClickListener params) {
        this.params = params;
    }

    @Override
    public void onVerifyFaild(int position) {
        Context context = params.context;
        // Only a FragmentActivity can host the lock dialog, so other contexts get no feedback.
        // roomId must be numeric for Integer.valueOf.
        if (context instanceof FragmentActivity) {
            RoomLockDlg.showDlg(((FragmentActivity) context).getSupportFragmentManager(), 2, Integer.valueOf(params.roomId), new RoomLockVerifyListener(this));
        }
    }

    @Override
    public void onVerifySuccess(int position, LiveRoomInfoResult result) {
        Intent intent = new Intent(params.context, LiveAudioRoomActivity.class);
        intent.putExtra("key_room_id", Integer.valueOf(params.roomId));
        intent.putExtra("key_room_password", params.password);
        intent.putExtra("key_room_source", params.source);
        intent.putExtra("key_room_type", position);
        intent.putExtra("key_room_info", result);
        // Adds the share source held in EnterRoomHelper and the entering user id, the extras that
        // differ from the invitation path.
        intent.putExtra("key_enter_source", EnterRoomHelper.shareSource);
        intent.putExtra("key_enter_source_user_id", params.enterSourceUserId);
        params.context.startActivity(intent);

        // Recorded after launch, so EnterRoomHelper keeps the last verified room.
        EnterRoomHelper.roomId = params.roomId;
        EnterRoomHelper.signSubParam = params.password;
        EnterRoomHelper.signSourceTag = params.source;
        EnterRoomHelper.signPosition = position;
    }
}
