/*
 * Second link of the escort voice-call chain: once record-audio permission is granted, it runs
 * checkEscortVoice with the per-minute voice price from the clicked user's SimpleUserResult, and
 * the chain continues in CancelSuccessObserver.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.ui.escortvoice.EscortFloatManager;
import com.renranex.roar.utils.EscortVoiceManager;

class EscortPermissionCallback implements EscortFloatManager.PermissionSuccessCallback {
    final EscortVoiceClickListener holder;

    EscortPermissionCallback(EscortVoiceClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void permissionSuccess() {
        EscortVoiceManager.INSTANCE.checkEscortVoice(holder.activity,holder.result.getEscortVoiceEachMinutePrice(),new CancelSuccessObserver(this));
    }
}
