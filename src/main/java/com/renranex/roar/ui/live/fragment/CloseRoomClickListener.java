/*
 * Handles the room's close button. The very first click only clears a stored flag, and may ask for
 * the room-change animation; every later click sends the event that pushes the live room onto the
 * back stack.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

import unnamed.SpHelper;

class CloseRoomClickListener implements View.OnClickListener {
    final LiveRoomTitleFragment fragment;

    CloseRoomClickListener(LiveRoomTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(CloseRoomClickListener.this, v);
        // first_close_room defaults to true, so a fresh install takes this branch once; the
        // animation event fires only while user_first_slide_room is still false.
        if (SpHelper.getBoolean("first_close_room", true)) {
            if (!SpHelper.getBoolean("user_first_slide_room", false)) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.LIVE_ROOM_SHOW_ROOM_CHANGE_SVGA);
            }
            // commit() writes synchronously, so the next click already reads false and reaches the
            // back-stack event.
            SpHelper.edit().putBoolean("first_close_room", false).commit();
            return;
        }
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.PUSH_LIVE_ROOM_BACK_STACK);
    }
}
