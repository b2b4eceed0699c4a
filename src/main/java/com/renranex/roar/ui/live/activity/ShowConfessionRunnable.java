/*
 * When run, shows the full-screen confession dialog for the given confession on the live room
 * activity. A ConfessionDialogListener is attached so the user's choice goes back to the view
 * model.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.entity.Message;
import com.renranex.roar.utils.CustomDialogManager;

class ShowConfessionRunnable implements Runnable {
    final LiveAudioRoomActivity activity;
    final Message.UserRelationConfession confession;

    ShowConfessionRunnable(LiveAudioRoomActivity activity, Message.UserRelationConfession confession) {
        this.activity = activity;
        this.confession = confession;
    }

    @Override
    public void run() {
        CustomDialogManager.getInstance().showFullServicePublicScreenAdvertisementDialog(activity, confession, new ConfessionDialogListener(this));
    }
}
