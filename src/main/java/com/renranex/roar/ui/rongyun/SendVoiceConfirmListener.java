/*
 * Confirm handler for the record-permission voice-call path: when the positive button is pressed,
 * it records the give-voice-call event and starts the call to the chat partner.
 */
package com.renranex.roar.ui.rongyun;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.EscortVoiceManager;
import com.renranex.roar.utils.LoveDialogManager;

class SendVoiceConfirmListener implements LoveDialogManager.ConfirmListener {
    final SendVoicePermissionCallback holder;

    SendVoiceConfirmListener(SendVoicePermissionCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onPositiveButtonOnClick() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_GiveVoiceCall());
        // holder.holder steps back through SendVoicePermissionCallback to
        // RecordPermissionClickListener to reach the activity and its targetId.
        EscortVoiceManager.INSTANCE.startVoiceCalling(holder.holder.activity.targetId,holder.holder.activity);
    }
}
