/*
 * Runs when the user confirms the escort voice dialog. It tracks the GrowingIO voice-call event
 * and then starts the call to the conversation's targetId. The activity is reached through
 * callListener, then permissionHandler, then activity, so each link in that chain must be set.
 */
package com.renranex.roar.ui.rongyun;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.EscortVoiceManager;
import com.renranex.roar.utils.LoveDialogManager;

class StartVoiceConfirmListener implements LoveDialogManager.ConfirmListener {
    final EscortVoiceCallListener callListener;

    StartVoiceConfirmListener(EscortVoiceCallListener escortVoiceCallListener) {
        this.callListener = escortVoiceCallListener;
    }

    @Override
    public void onPositiveButtonOnClick() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_GiveVoiceCall());
        EscortVoiceManager.instance.startVoiceCalling(this.callListener.permissionHandler.activity.targetId, this.callListener.permissionHandler.activity);
    }
}
