/*
 * Third link of the escort voice-call chain: when checkEscortVoice reports that the user chose to
 * start a call, it asks EscortVoiceManager for the send-voice check, and GiveVoiceCallListener
 * handles that check's confirmation.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.utils.EscortVoiceManager;

class CancelSuccessObserver implements EscortVoiceManager.OnEscortClickListener {
    final EscortPermissionCallback holder;

    CancelSuccessObserver(EscortPermissionCallback holder) {
        this.holder = holder;
    }

    @Override
    public void UserOnClickEscortStartVoiceCalling() {
        //点击了开通语音通话的按钮
        EscortVoiceManager.INSTANCE.checkEscortSendVoice(new GiveVoiceCallListener(this));
    }
}
