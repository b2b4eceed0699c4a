/*
 * Once the float permission is granted, starts the escort voice check for the conversation's peer.
 * The check uses the peer's per-minute price from targetUserInfo, which must be loaded by then,
 * and an EscortVoiceCallListener that leads on to the call.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.ui.escortvoice.EscortFloatManager;
import com.renranex.roar.utils.EscortVoiceManager;

class EscortVoicePermissionHandler implements EscortFloatManager.PermissionSuccessCallback {
    final ConversationDynamicActivity activity;

    EscortVoicePermissionHandler(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void permissionSuccess() {
        EscortVoiceManager.instance.checkEscortVoice(this.activity, this.activity.targetUserInfo.getEscortVoiceEachMinutePrice(), new EscortVoiceCallListener(this));
    }
}
