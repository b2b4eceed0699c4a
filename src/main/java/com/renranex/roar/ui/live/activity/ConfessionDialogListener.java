/*
 * Receives the confession choice from the dialog shown by ShowConfessionRunnable and passes its
 * type and text to the live room view model's getConfession.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.utils.CustomDialogManager;

class ConfessionDialogListener implements CustomDialogManager.ConfessionCallback {
    final ShowConfessionRunnable owner;

    ConfessionDialogListener(ShowConfessionRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void confession(int type, String confessionContent) {
        ((LiveRoomAudioViewModel) owner.activity.viewModel).getConfession(type, confessionContent);
    }
}
