/*
 * Confirm listener of the love-match dialog that also receives the room check result. Confirming
 * clears EnterRoomHelper's remembered room and asks verifyAudioRoom to check the room, with this
 * object as listener. Success starts LiveAudioRoomActivity with the room and match extras, then
 * records the room in EnterRoomHelper. Failure on a FragmentActivity opens the password dialog.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.ui.dialog.RoomLockDlg;
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

/**
 * 恋爱匹配进入语音房：校验房间后带上匹配对象和彩蛋进入
 */
final class LoveMatchEnterClickListener implements LoveDialogManager.ConfirmListener, EnterRoomHelper.VerifyListener {
    final String roomId;
    final String password;
    final Context context;
    final String source;
    /** The matched user's id. */
    final String matchUserId;
    /** The easter egg of the match. */
    final String eggName;

    LoveMatchEnterClickListener(String roomId, String password, Context context, String source, String matchUserId, String eggName) {
        this.roomId = roomId;
        this.password = password;
        this.context = context;
        this.source = source;
        this.matchUserId = matchUserId;
        this.eggName = eggName;
    }

    @Override
    public void onPositiveButtonOnClick() {
        // Cleared before the check, with -1 as the empty position, so a failed or locked attempt
        // leaves none of the previous room's entry data behind.
        EnterRoomHelper.roomId = "";
        EnterRoomHelper.signSubParam = "";
        EnterRoomHelper.signPosition = -1;
        EnterRoomHelper.signSourceTag = "";
        EnterRoomHelper.verifyAudioRoom(roomId, password, this);
    }

    @Override
    public void onVerifyFaild(int position) {
        // A locked room asks for its password, then enters the usual way.
        if (context instanceof FragmentActivity) {
            // roomId must be a decimal integer here and below, because Integer.valueOf throws on
            // other text. The lock path hands on only the room id, password, context and source.
            RoomLockDlg.showDlg(((FragmentActivity) context).getSupportFragmentManager(), 2, Integer.valueOf(roomId),
                    new RoomJoinLockVerifyListener(new RoomJoinCallback(new RoomEnterParams(roomId, password, context, source))));
        }
    }

    @Override
    public void onVerifySuccess(int position, LiveRoomInfoResult result) {
        Intent intent = new Intent(context, LiveAudioRoomActivity.class);
        intent.putExtra(LiveAudioRoomActivity.KEY_ROOM_ID, Integer.valueOf(roomId));
        intent.putExtra("key_room_password", password);
        intent.putExtra("key_room_source", source);
        intent.putExtra("key_room_type", position);
        intent.putExtra("key_room_info", result);
        intent.putExtra(LiveAudioRoomActivity.KEY_IS_LOVE_MATCH, true);
        intent.putExtra(LiveAudioRoomActivity.KEY_LOVE_MATCH_USER_ID, matchUserId);
        intent.putExtra(LiveAudioRoomActivity.KEY_LOVE_MATCH_EGG_NAME, eggName);
        context.startActivity(intent);

        // Recorded only after the activity has been started, so the helper names the room just
        // entered.
        EnterRoomHelper.roomId = roomId;
        EnterRoomHelper.signSubParam = password;
        EnterRoomHelper.signSourceTag = source;
        EnterRoomHelper.signPosition = position;
    }
}
