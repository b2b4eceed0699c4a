/*
 * Shows a close-room confirm dialog each time the observed Boolean changes. Cancel dismisses it
 * through CloseRoomDismissListener, and close asks the title view model to close the room through
 * HosterCloseClickListener.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.ui.dialog.ConfirmDialog;
import com.draridex.hwpeiyuyin.R;

class CloseRoomObserver implements Observer<Boolean> {
    final LiveRoomTitleFragment fragment;

    CloseRoomObserver(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        // The value is never read, so false also shows the dialog, and each emission builds a new
        // dialog.
        ConfirmDialog dialog = new ConfirmDialog(this.fragment.getActivity());
        dialog.setContentText(R.string.configure_close_room);
        dialog.setViceContentText(R.string.configure_close_room_tips);
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setPositiveButtonText(R.string.close);
        dialog.setNegativeButtonClickListener(new CloseRoomDismissListener(this, dialog));
        dialog.setPositiveButtonClickListener(new HosterCloseClickListener(this));
        dialog.show();
    }
}
