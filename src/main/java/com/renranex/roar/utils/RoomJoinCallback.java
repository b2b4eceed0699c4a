/*
 * Handles the result of a room-entry check. On success it stores the room result in
 * RoomStateHolder, first saving the current room id as the last one. It then launches
 * LiveAudioRoomActivity with the room id, password, source, position and result as extras, and
 * copies those values into EnterRoomHelper's static fields. On failure it shows a RoomLockDlg,
 * passing a RoomJoinLockVerifyListener that wraps this callback.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.ui.dialog.RoomLockDlg;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

class RoomJoinCallback implements EnterRoomHelper.VerifyListener {
    final RoomEnterParams params;

    RoomJoinCallback(RoomEnterParams roomEnterParams) {
        this.params = roomEnterParams;
    }

    @Override
    public void onVerifySuccess(int position, LiveRoomInfoResult result) {
        RoomStateHolder.INSTANCE.setLastRoomId(RoomStateHolder.INSTANCE.getCurrRoomID());
        RoomStateHolder.INSTANCE.setMResult(result);
        Intent intent = new Intent(this.params.context, LiveAudioRoomActivity.class);
        // roomId is a string, so it must parse as an int here or parseInt throws.
        intent.putExtra("key_room_id", Integer.valueOf(Integer.parseInt(this.params.roomId)));
        intent.putExtra("key_room_password", this.params.password);
        intent.putExtra("key_room_source", this.params.source);
        intent.putExtra("key_room_type", position);
        intent.putExtra("key_room_info", result);
        this.params.context.startActivity(intent);
        EnterRoomHelper.roomId = this.params.roomId;
        EnterRoomHelper.signSubParam = this.params.password;
        EnterRoomHelper.signSourceTag = this.params.source;
        EnterRoomHelper.signPosition = position;
    }

    @Override
    public void onVerifyFaild(int errorCode) {
        Context context = this.params.context;
        // Only a FragmentActivity can host the dialog; any other context gets nothing, so the
        // failure passes silently.
        if (context instanceof FragmentActivity) {
            RoomLockDlg.showDlg(((FragmentActivity) context).getSupportFragmentManager(), 2, Integer.parseInt(this.params.roomId), new RoomJoinLockVerifyListener(this));
        }
    }
}
