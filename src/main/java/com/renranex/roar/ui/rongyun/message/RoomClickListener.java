/*
 * Turns a click on a system-notice room link into an ISSUE_KEY_SKIT_ROOM_WITH_ID notification
 * carrying a SkipRoomArgBean built from the room id.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.SkipRoomArgBean;

class RoomClickListener implements View.OnClickListener {
    final SystemNoticeProvider provider;
    final String roomId;

    RoomClickListener(SystemNoticeProvider provider, String roomId) {
        this.provider = provider;
        this.roomId = roomId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // roomId is parsed with Integer.valueOf, so "7" becomes 7; a non-numeric id throws a
        // NumberFormatException out of onClick, since nothing here catches it.
        SkipRoomArgBean skipRoomArgBean = new SkipRoomArgBean(Integer.valueOf(roomId), "");
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SKIT_ROOM_WITH_ID, skipRoomArgBean);
    }
}
