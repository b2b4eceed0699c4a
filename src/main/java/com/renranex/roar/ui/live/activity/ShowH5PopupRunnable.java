/*
 * Shows the static, shared mActivityH5Windows popup over the live room and then calls notifyWeb on
 * it. The anchor depends on whether the gift dialog is on screen.
 */
package com.renranex.roar.ui.live.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup;

import unnamed.LiveAudioRoomBinding;

class ShowH5PopupRunnable implements Runnable {
    final /* synthetic */ LiveAudioRoomActivity activity;
    final /* synthetic */ int offsetY;

    ShowH5PopupRunnable(LiveAudioRoomActivity activity, int offsetY) {
        this.activity = activity;
        this.offsetY = offsetY;
    }

    @Override
    public void run() {
        // If there is no gift dialog or it is not showing, the popup is anchored to the room
        // scroll group and raised by offsetY. Otherwise it is anchored to the gift dialog's window
        // view with no offset.
        if (this.activity.mLiveRoomBottomOperFragment.getGiftDlg() == null || !this.activity.mLiveRoomBottomOperFragment.getGiftDlg().isShowing()) {
            PopupWindow popupWindow = LiveAudioRoomActivity.mActivityH5Windows;
            LiveRoomVerticalScrollableViewGroup roomScrollGroup = ((LiveAudioRoomBinding) this.activity.binding).roomScrollGroup;
            int offsetY = this.offsetY;
            // Gravity 80 is Gravity.BOTTOM, so x 0 and y offsetY place the popup at the anchor
            // window's bottom edge, offsetY pixels up.
            popupWindow.showAtLocation(roomScrollGroup, 80, 0, offsetY);
            // The same arguments are reported to VdsAgent after the real show call.
            VdsAgent.showAtLocation(popupWindow, roomScrollGroup, 80, 0, offsetY);
        } else {
            PopupWindow popupWindow = LiveAudioRoomActivity.mActivityH5Windows;
            View showWindowView = this.activity.mLiveRoomBottomOperFragment.getGiftDlg().getShowWindowView();
            popupWindow.showAtLocation(showWindowView, 80, 0, 0);
            VdsAgent.showAtLocation(popupWindow, showWindowView, 80, 0, 0);
        }
        // notifyWeb runs in both branches, always after the popup has been shown.
        LiveAudioRoomActivity.mActivityH5Windows.notifyWeb();
    }
}
