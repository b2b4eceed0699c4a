/*
 * When a popup window in the live room closes, it schedules an EnableScrollRunnable 200 ms later
 * to restore the scroll group.
 */
package com.renranex.roar.ui.live.activity;

import android.os.Handler;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final /* synthetic */ LiveAudioRoomActivity activity;

    PopupDismissListener(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onDismiss() {
        // new Handler() binds to the looper of the thread that dismisses the popup.
        new Handler().postDelayed(new EnableScrollRunnable(this), 200);
    }
}
