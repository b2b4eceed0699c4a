/*
 * Click handler for the room-invite button: it enters the audio room named by the invite data,
 * then records an analytics event.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.AnalyticsEvents;

class InviteIntoRoomClickListener implements View.OnClickListener {
    final RCInviteIntoRoomMsgProvider provider;
    final RCInviteIntoRoomMsg.Data data;

    InviteIntoRoomClickListener(RCInviteIntoRoomMsgProvider provider, RCInviteIntoRoomMsg.Data data) {
        this.provider = provider;
        this.data = data;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the analytics agent before the room is entered.
        VdsAgent.onClick(this, v);
        // Only the room id comes from the invite; the other two string arguments are empty.
        EnterRoomHelper.enterAudioRoom(data.getRoomId(), "", v.getContext(), "");
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_AutoInviteToRoom_Go());
    }
}
