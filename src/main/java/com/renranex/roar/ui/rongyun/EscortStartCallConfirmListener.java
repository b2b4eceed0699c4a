/*
 * Confirm action of a voice-call prompt in the chat screen. On the positive button it records a
 * GrowingIO tracking event, then starts a voice call to the conversation's target through the
 * shared escort voice manager.
 */
package com.renranex.roar.ui.rongyun;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.EscortVoiceManager;
import com.renranex.roar.utils.LoveDialogManager;

class EscortStartCallConfirmListener implements LoveDialogManager.ConfirmListener {
    final SendVoicePermissionHandler permissionHandler;

    EscortStartCallConfirmListener(SendVoicePermissionHandler sendVoicePermissionHandler) {
        this.permissionHandler = sendVoicePermissionHandler;
    }

    @Override
    public void onPositiveButtonOnClick() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_GiveVoiceCall());
        // The target id and the activity both come through the permission handler, so that handler
        // must hold the activity this call belongs to.
        EscortVoiceManager.instance.startVoiceCalling(this.permissionHandler.activity.targetId, this.permissionHandler.activity);
    }
}
