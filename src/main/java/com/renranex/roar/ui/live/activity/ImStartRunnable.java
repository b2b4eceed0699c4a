/*
 * Refreshes the unread count, hides the CP top view if needed, and starts the IM flow for the
 * given message.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.utils.CpHelper;

import io.rong.imlib.model.Message;

/**
 * 刷新未读数并启动IM
 */
class ImStartRunnable implements Runnable {
    final LiveAudioRoomActivity activity;
    final Message message;

    ImStartRunnable(LiveAudioRoomActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The whole run is skipped once the activity is finishing, so a late run neither bumps the
        // unread count nor starts IM on a closing screen.
        if (activity.isFinishing()) return;
        // Sends the value 1 under the unread update key.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MAIN_UPDATE_UNREAD, 1);
        CpHelper.hideCPTopIfNeed();
        activity.createIMAndStart(message);
    }
}
