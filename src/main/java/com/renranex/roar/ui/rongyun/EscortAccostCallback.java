package com.renranex.roar.ui.rongyun;

import com.renranex.roar.entity.ChatUpResult;
import com.renranex.roar.utils.ChatUpHandler;

import unnamed.RoarCallback;

/**
 * Result of chatting up the escort from the chat screen: the shared handler shows why it was
 * refused, or lets the conversation go on.
 */
class EscortAccostCallback extends RoarCallback<ChatUpResult> {
    final ConversationDynamicActivity activity;

    EscortAccostCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChatUpResult result) {
        super.onSuccess(result);
        if (result != null && !activity.isFinishing()) {
            ChatUpHandler.INSTANCE.handleChatUp(result, activity);
        }
    }
}
