/*
 * Runs once RecordPermissionClickListener's permission request succeeds and asks
 * EscortVoiceManager for the send-voice check; unlike EscortPermissionCallback, it skips
 * checkEscortVoice and the price.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.ui.escortvoice.EscortFloatManager;
import com.renranex.roar.utils.EscortVoiceManager;

class SendVoicePermissionCallback implements EscortFloatManager.PermissionSuccessCallback {
    final RecordPermissionClickListener holder;

    SendVoicePermissionCallback(RecordPermissionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void permissionSuccess() {
        EscortVoiceManager.INSTANCE.checkEscortSendVoice(new SendVoiceConfirmListener(this));
    }
}
