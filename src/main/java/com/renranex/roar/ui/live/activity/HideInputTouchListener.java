/*
 * Hides the soft keyboard and collapses the activity's input layout whenever the view it is
 * attached to is touched.
 */
package com.renranex.roar.ui.live.activity;

import android.view.MotionEvent;
import android.view.View;

import com.renranex.roar.utils.KeyboardUtils;

class HideInputTouchListener implements View.OnTouchListener {
    final LiveAudioRoomActivity activity;

    HideInputTouchListener(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideSoftInput(v);
        this.activity.toggleInputLayout(false, true);
        // Returning false leaves the touch unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
