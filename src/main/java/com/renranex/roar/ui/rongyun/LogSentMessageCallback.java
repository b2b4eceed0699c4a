/*
 * Behaves the same as the other logging callbacks: on success the message's string form is logged
 * at error level with the ResultCallback tag, and error codes are dropped without action.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class LogSentMessageCallback extends RongIMClient.ResultCallback<Message> {
    final ConversationDynamicActivity activity;

    LogSentMessageCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onSuccess(Message message) {
        LogUtils.e("ResultCallback", "111----" + message.toString());
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
