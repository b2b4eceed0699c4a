/*
 * Click handler for a bottom-bar control that asks the app to open the drawer by broadcasting
 * ISSUE_KEY_OPEN_DRAWER, with no payload, through the ObserverCenter singleton.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class DrawerClickListener implements View.OnClickListener {
    final LiveRoomBottomOperFragment fragment;

    DrawerClickListener(LiveRoomBottomOperFragment liveRoomBottomOperFragment) {
        this.fragment = liveRoomBottomOperFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before the drawer event is broadcast.
        VdsAgent.onClick(this, v);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_DRAWER);
    }
}
