/*
 * Deferred task that opens the soft keyboard on the activity's input edit field when it runs.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.utils.KeyboardUtils;

class ShowSoftInputRunnable implements Runnable {

    final LiveAudioRoomActivity activity;

    ShowSoftInputRunnable(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KeyboardUtils.showSoftInput(activity.binding.inputEdit);
    }
}
