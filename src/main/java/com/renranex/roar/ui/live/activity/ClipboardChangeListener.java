/*
 * Copies the text of the first clipboard item into the activity's input field each time the
 * primary clip changes.
 */
package com.renranex.roar.ui.live.activity;

import android.content.ClipboardManager;

class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener{

    final LiveAudioRoomActivity activity;

    ClipboardChangeListener(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClipChanged() {
        // Both checks must pass before getItemAt(0), so an empty or missing clip leaves the input
        // untouched.
        if (activity.mClipboardManager.hasPrimaryClip() && activity.mClipboardManager.getPrimaryClip().getItemCount() > 0){
            CharSequence text = activity.mClipboardManager.getPrimaryClip().getItemAt(0).getText();
            activity.input.setText(text);
        }
    }
}
