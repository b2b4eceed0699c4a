/*
 * Opens the chat room whose id is stored in the clicked view's tag, and logs an analytics event
 * when it does.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.AnalyticsEvents;

class FindHimClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    FindHimClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getTag() != null) {
            // The tag is expected to hold an Integer, since the cast unboxes it to an int.
            int roomId = (int) v.getTag();
            // 判断房间id是否有效
            if (roomId > 0) {
                // Ids of zero or below skip both the room jump and the event.
                activity.skipChatRoomWithID(roomId);
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_Home_FindHim());
            }
        }
    }
}
