/*
 * When the user taps to start an escort voice call, asks EscortVoiceManager to run its send check.
 * It passes a VoiceCallConfirmListener that reaches MyQZoneActivity through this listener's
 * activity field.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.utils.EscortVoiceManager;

class EscortCallListener implements EscortVoiceManager.OnEscortClickListener{
    final MyQZoneActivity activity ;

    EscortCallListener(MyQZoneActivity  myQZoneActivity) {
        activity = myQZoneActivity ;
    }

    @Override
    public void UserOnClickEscortStartVoiceCalling() {
        EscortVoiceManager.instance.checkEscortSendVoice(new VoiceCallConfirmListener(this));
    }
}
