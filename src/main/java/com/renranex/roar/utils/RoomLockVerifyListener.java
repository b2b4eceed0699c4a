/*
 * Handles RoomLockDlg results. A successful password check enters the audio room with that
 * password, using the room id, context and source held in the owner's params. Failed checks and
 * setting-state changes do nothing.
 */
package com.renranex.roar.utils;

import com.renranex.roar.ui.dialog.RoomLockDlg;

class RoomLockVerifyListener implements RoomLockDlg.RoomLockListener {
    final RoomVerifyListener owner;

    RoomLockVerifyListener(RoomVerifyListener dlg) {
        this.owner = dlg;
    }

    @Override
    public void onRoomVerify(boolean success, String pwd) {
        if (success) {
            AudioRoomEnterClickListener params = owner.params;
            EnterRoomHelper.enterAudioRoomV2(params.roomId, pwd, params.context, params.source);
        }
    }

    @Override
    public void onSettingState(boolean success, String pwd) {
    }
}
