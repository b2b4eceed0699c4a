/*
 * Restores the room's scroll group after a popup closes: PopupDismissListener posts it with a
 * delay, and it turns layout back on and shows the content view.
 */
package com.renranex.roar.ui.live.activity;

import unnamed.LiveAudioRoomBinding;

class EnableScrollRunnable implements Runnable {
    final /* synthetic */ PopupDismissListener popupListener;

    EnableScrollRunnable(PopupDismissListener popupDismissListener) {
        this.popupListener = popupDismissListener;
    }

    @Override
    public void run() {
        ((LiveAudioRoomBinding) this.popupListener.activity.binding).roomScrollGroup.setEnableLayout(true);
        ((LiveAudioRoomBinding) this.popupListener.activity.binding).roomScrollGroup.showContentView();
        // Manual scrolling is switched back on only when the room change list has at least two
        // items; a null value, null items or a single room leaves the setting as it was.
        if (!(((LiveRoomAudioViewModel) this.popupListener.activity.viewModel).roomChangeList.getValue() == null || ((LiveRoomAudioViewModel) this.popupListener.activity.viewModel).roomChangeList.getValue().getItems() == null || ((LiveRoomAudioViewModel) this.popupListener.activity.viewModel).roomChangeList.getValue().getItems().size() < 2)) {
            this.popupListener.activity.setEnableManualScroll(true);
        }
    }
}
