/*
 * Send callback for chat messages that reacts only to success, by writing an info log under the
 * xxxx tag; the attached and error notifications are ignored, so a failed send shows nothing here.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.utils.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class SendMessageCallback implements IRongCallback.ISendMessageCallback {
    final ConversationDynamicActivity activity;

    SendMessageCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onAttached(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        LogUtils.i("xxxx", "sendMessage() success");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
    }
}
