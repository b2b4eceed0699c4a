/*
 * When run, toggles the soft keyboard for the live room's message input field.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.utils.InputMethodUtils;

/**
 *  切换房间输入框的软键盘
 */
class ShowKeyboardRunnable implements Runnable {

    final LiveAudioRoomActivity activity;

    ShowKeyboardRunnable(LiveAudioRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodUtils.toggleSoftInput(activity.binding.inputEdit);

    }
}
