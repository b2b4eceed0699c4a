/*
 * After the float permission is granted, asks EscortVoiceManager to confirm sending a voice
 * message. It passes an EscortStartCallConfirmListener built from this handler, whose activity
 * field links back to the conversation.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.ui.escortvoice.EscortFloatManager;
import com.renranex.roar.utils.EscortVoiceManager;

class SendVoicePermissionHandler implements EscortFloatManager.PermissionSuccessCallback {
    final ConversationDynamicActivity activity;

    SendVoicePermissionHandler(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void permissionSuccess() {
        EscortVoiceManager.instance.checkEscortSendVoice(new EscortStartCallConfirmListener(this));
    }
}
