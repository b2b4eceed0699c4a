/*
 * Dialog confirm handler that takes the user back into a voice room, either through the checked
 * entry path or by opening the room screen directly.
 */
package com.renranex.roar.utils;

import android.content.Context;
import android.content.Intent;

import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity;

/**
 * 快速回到语音房：不再校验（needCheck 为 false 时）直接打开房间页，带上“快速返回”标记
 */
final class EnterRoomQuickClickListener implements LoveDialogManager.ConfirmListener {
    final String roomId;
    final Context context;
    final boolean needCheck;

    EnterRoomQuickClickListener(String roomId, Context context, boolean needCheck) {
        this.roomId = roomId;
        this.context = context;
        this.needCheck = needCheck;
    }

    @Override
    public void onPositiveButtonOnClick() {
        if (needCheck) {
            // The room password comes from the shared room state, not from this listener.
            new RoomEnterParams(roomId, RoomStateHolder.INSTANCE.getRoomPass(), context, "快速进入").onPositiveButtonOnClick();
            return;
        }
        Intent intent = new Intent(context, LiveAudioRoomActivity.class);
        // A non-numeric roomId makes Integer.valueOf throw before the activity starts.
        intent.putExtra(LiveAudioRoomActivity.KEY_ROOM_ID, Integer.valueOf(roomId));
        intent.putExtra(LiveAudioRoomActivity.KEY_ROOM_QUICK_BACK, true);
        context.startActivity(intent);
    }
}
