/*
 * Enter action for a shared-room card. It joins the shared audio room and passes along who shared
 * it.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.result.ShareRoomData;
import com.renranex.roar.utils.EnterRoomHelper;

/**
 * Holds the room data captured at bind time, so each click joins the room shown when the row was
 * bound.
 */
class ShareRoomEnterListener implements View.OnClickListener {
    final ShareRoomMessageProvider provider;
    final ShareRoomData roomData;

    ShareRoomEnterListener(ShareRoomMessageProvider provider, ShareRoomData roomData) {
        this.provider = provider;
        this.roomData = roomData;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The room id is turned into a String for the helper. The clicked view's own context is
        // used, and the two empty strings are passed as they are.
        EnterRoomHelper.enterAudioRoomWithFindUser(String.valueOf(roomData.getRoom_info().getId()),"",v.getContext(),"",roomData.getShare_user_id());
    }
}
