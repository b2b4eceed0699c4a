/*
 * Runs when the user taps to start an escort voice call. It asks EscortVoiceManager for send
 * confirmation with a StartVoiceConfirmListener, which reaches the activity through
 * permissionHandler.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.utils.EscortVoiceManager;

class EscortVoiceCallListener implements EscortVoiceManager.OnEscortClickListener {
    final EscortVoicePermissionHandler permissionHandler;

    EscortVoiceCallListener(EscortVoicePermissionHandler escortVoicePermissionHandler) {
        this.permissionHandler = escortVoicePermissionHandler;
    }

    @Override
    public void UserOnClickEscortStartVoiceCalling() {
        EscortVoiceManager.instance.checkEscortSendVoice(new StartVoiceConfirmListener(this));
    }
}
