/*
 * When another user's profile card is dismissed, drops the activity's reference to it by setting
 * mOtherUserCard to null.
 */
package com.renranex.roar.ui.live.activity;

import android.content.DialogInterface;

class OtherUserCardDismissListener implements DialogInterface.OnDismissListener {

    final LiveAudioRoomActivity activity;

    OtherUserCardDismissListener(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.mOtherUserCard = null;
    }
}
