/*
 * Confirm handler for the escort voice-call check. On the positive button it starts a voice call
 * to the loaded user's id, reaching MyQZoneActivity and its userPageResult through the parent
 * EscortCallListener.
 */
package com.renranex.roar.ui.activity;

import com.renranex.roar.utils.EscortVoiceManager;
import com.renranex.roar.utils.LoveDialogManager;

class VoiceCallConfirmListener implements LoveDialogManager.ConfirmListener {
    final EscortCallListener parent ;

    VoiceCallConfirmListener(EscortCallListener  escortCallListener) {
        parent = escortCallListener ;
    }

    @Override
    public void onPositiveButtonOnClick() {
        // userPageResult must already be loaded when the button is pressed, because a null result
        // throws here.
        EscortVoiceManager.instance.startVoiceCalling(parent.activity.userPageResult.getId() + "", parent.activity);
    }
}
