/*
 * Sets the activity's own-profile card reference to null when that dialog is dismissed, so the
 * activity stops holding the closed dialog.
 */
package com.renranex.roar.ui.live.activity;

import android.content.DialogInterface;

class MySelfCardDismissListener implements DialogInterface.OnDismissListener {

    final LiveAudioRoomActivity activity;

    MySelfCardDismissListener(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.mMySelfUserCard = null;
    }
}
