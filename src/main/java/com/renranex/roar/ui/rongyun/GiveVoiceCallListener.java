/*
 * Final link of the escort voice-call chain: when the confirm button is pressed, it records the
 * give-voice-call event and starts the call to the chat partner.
 */
package com.renranex.roar.ui.rongyun;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.EscortVoiceManager;
import com.renranex.roar.utils.LoveDialogManager;

class GiveVoiceCallListener implements LoveDialogManager.ConfirmListener {
    final CancelSuccessObserver holder;

    GiveVoiceCallListener(CancelSuccessObserver holder) {
        this.holder = holder;
    }

    @Override
    public void onPositiveButtonOnClick() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_GiveVoiceCall());
        // holder.holder.holder walks back through CancelSuccessObserver, EscortPermissionCallback
        // and EscortVoiceClickListener to reach the activity and its targetId.
        EscortVoiceManager.INSTANCE.startVoiceCalling(holder.holder.holder.activity.targetId,holder.holder.holder.activity);
    }
}
