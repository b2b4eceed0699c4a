/*
 * Clears the mic-seat fragment's bubble dialog field when that dialog is dismissed.
 */
package com.renranex.roar.ui.live.fragment;

import android.content.DialogInterface;

class BubbleDismissListener implements DialogInterface.OnDismissListener {
    final LiveRoomMicSeatListFragmentV2 fragment;

    BubbleDismissListener(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After this, bubbleDlg reads null until the fragment assigns a new dialog.
        this.fragment.bubbleDlg = null;
    }
}
