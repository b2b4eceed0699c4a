/*
 * Hides the game-entry tip. GameEntryTipsRunnable posts this on the tip view with a 3000 ms delay,
 * and run() reaches the message-list fragment's binding through that runnable.
 */
package com.renranex.roar.ui.live.fragment;

import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import unnamed.LiveRoomMsgListBindingBase;
import android.view.View;

class GameEntryHideRunnable implements Runnable {
    final GameEntryTipsRunnable tipsRunnable;

    GameEntryHideRunnable(GameEntryTipsRunnable gameEntryTipsRunnable) {
        this.tipsRunnable = gameEntryTipsRunnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        // If the binding holds no tip view when the delayed run fires, the hide is skipped.
        if (((LiveRoomMsgListBindingBase) this.tipsRunnable.fragment.binding).gameEntryTips != null) {
            TextView textView = ((LiveRoomMsgListBindingBase) this.tipsRunnable.fragment.binding).gameEntryTips;
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
        }
    }
}
