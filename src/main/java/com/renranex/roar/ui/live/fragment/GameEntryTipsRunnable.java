/*
 * Shows the game-entry tip only while the stored show_game_entry_tips_flag is false. That run
 * makes the tip visible, schedules GameEntryHideRunnable to hide it after 3000 ms, and sets the
 * flag. Every later run hides the tip at once.
 */
package com.renranex.roar.ui.live.fragment;

import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import unnamed.LiveRoomMsgListBindingBase;
import unnamed.SpHelper;
import android.view.View;

class GameEntryTipsRunnable implements Runnable {
    final LiveRoomMsgListFragment fragment;

    GameEntryTipsRunnable(LiveRoomMsgListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!SpHelper.getBoolean("show_game_entry_tips_flag", false)) {
            TextView gameEntryTips = ((LiveRoomMsgListBindingBase) this.fragment.binding).gameEntryTips;
            gameEntryTips.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameEntryTips, View.VISIBLE);
            ((LiveRoomMsgListBindingBase) this.fragment.binding).gameEntryTips.postDelayed(new GameEntryHideRunnable(this), 3000L);
            // Once this flag is stored as true, any later run takes the hide branch below instead
            // of showing the tip again.
            SpHelper.edit().putBoolean("show_game_entry_tips_flag", true).commit();
            return;
        }
        TextView gameEntryTips = ((LiveRoomMsgListBindingBase) this.fragment.binding).gameEntryTips;
        gameEntryTips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gameEntryTips, View.GONE);
    }
}
