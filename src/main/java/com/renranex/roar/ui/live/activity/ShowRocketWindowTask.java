/*
 * Runnable that shows the activity's rocket popup at the bottom of the room swipe group, raised by
 * the given offset, then calls notifyWeb on it.
 */
package com.renranex.roar.ui.live.activity;

import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup;

import unnamed.LiveAudioRoomBinding;

class ShowRocketWindowTask implements Runnable {
    final int offset;
    final LiveAudioRoomActivity activity;

    ShowRocketWindowTask(LiveAudioRoomActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void run() {
        PopupWindow popupWindow = this.activity.h5JsRocketWindow;
        LiveRoomVerticalScrollableViewGroup scrollableRoomGroup = ((LiveAudioRoomBinding) this.activity.binding).scrollableRoomGroup;
        int offset = this.offset;
        // Gravity 80 is Gravity.BOTTOM, so x 0 and the offset as y are measured from the bottom
        // edge of the window.
        popupWindow.showAtLocation(scrollableRoomGroup, 80, 0, offset);
        VdsAgent.showAtLocation(popupWindow, scrollableRoomGroup, 80, 0, offset);
        // notifyWeb is called only after the window has been shown.
        this.activity.h5JsRocketWindow.notifyWeb();
    }
}
