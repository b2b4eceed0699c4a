package com.renranex.roar.utils;

import com.renranex.roar.ui.dialog.RoomLockDlg;

/**
 * 房间验证密码监听
 */
class InvitationRoomLockVerifyListener implements RoomLockDlg.RoomLockListener {
    /**
     * 父类监听
     */
    final InvitationRoomVerifyListener parent;

    InvitationRoomLockVerifyListener(InvitationRoomVerifyListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRoomVerify(boolean verifyFlag, String password) {
        // Re-enters only after a successful password check. It uses the password typed in the
        // dialog, not the one from the invitation.
        if (verifyFlag) {
            InvitationEnterClickListener params = parent.params;
            EnterRoomHelper.enterAudioRoomV2(params.roomId, password, params.context, params.source);
        }
    }

    @Override
    public void onSettingState(boolean settingFlag, String password) {

    }
}
