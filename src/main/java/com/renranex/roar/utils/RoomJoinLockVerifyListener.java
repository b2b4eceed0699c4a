package com.renranex.roar.utils;

import com.renranex.roar.ui.dialog.RoomLockDlg;

/**
 * Retries room entry with the password typed into the lock dialog. It reuses the room, context and
 * source of the failed attempt.
 */
class RoomJoinLockVerifyListener implements RoomLockDlg.RoomLockListener {
    final RoomJoinCallback callback;

    RoomJoinLockVerifyListener(RoomJoinCallback roomJoinCallback) {
        this.callback = roomJoinCallback;
    }

    @Override
    public void onRoomVerify(boolean isSuccess, String pwd) {
        // A failed check does nothing.
        if (isSuccess) {
            RoomEnterParams roomEnterParams = this.callback.params;
            EnterRoomHelper.enterAudioRoomV2(roomEnterParams.roomId, pwd, roomEnterParams.context, roomEnterParams.source);
        }
    }

    @Override
    public void onSettingState(boolean siSettingState, String password) {
    }
}
