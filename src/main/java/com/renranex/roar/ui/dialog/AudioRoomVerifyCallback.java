/*
 * Handles the result of an audio-room entry check for the sign-in dialog reached through owner:
 * failure only closes the dialog, while success enters the first room of SignInDialog.roomList and
 * then closes it.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.EnterRoomHelper;

class AudioRoomVerifyCallback implements EnterRoomHelper.VerifyListener
{
    final SignCallback owner;

    AudioRoomVerifyCallback(SignCallback signCallback)
    {
        owner = signCallback;
    }

    @Override
    public void onVerifyFaild(int code)
    {
        owner.signDialog.dismiss();
    }

    @Override
    public void onVerifySuccess(int roomId, LiveRoomInfoResult result)
    {
        // The roomId argument is not used; the room entered is always index 0 of
        // SignInDialog.roomList, with an empty password string and the 萌新签到 source label.
        EnterRoomHelper.enterAudioRoom(String.valueOf(SignInDialog.roomList.get(0).getId()), "", owner.signDialog.context, "萌新签到");
        owner.signDialog.dismiss();
    }
}
