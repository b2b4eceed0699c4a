/*
 * Receives the RongIM send-image callbacks for the activity; only success has an effect, writing a
 * log line, while attach, progress and error do nothing.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class ImageMessageSendCallback extends RongIMClient.SendImageMessageCallback {
    final ConversationDynamicActivity activity;

    ImageMessageSendCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {
        LogUtils.i("xxxx", "sendImageMessage() success");
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

    }

    @Override
    public void onProgress(Message message, int progress) {

    }
}
