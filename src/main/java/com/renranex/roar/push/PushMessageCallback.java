/*
 * Handles a message fetched by id after a system push with flag "false" is clicked. The extra
 * field of a text message is logged, its desc is reported to GrowingIO and the parsed PushMessage
 * goes to PushRouter.
 */
package com.renranex.roar.push;

import android.text.TextUtils;

import com.renranex.roar.entity.PushMessage;
import com.renranex.roar.utils.JsonUtils;
import com.renranex.roar.utils.PushRouter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

class PushMessageCallback extends RongIMClient.ResultCallback<Message> {

    PushMessageCallback(RCPushMessageReceiver rcPushMessageReceiver) {
        receiver = rcPushMessageReceiver;
    }

    final RCPushMessageReceiver receiver;

    @Override
    public void onSuccess(Message message) {
        if (message != null && message.getContent() instanceof TextMessage) {
            String extra = ((TextMessage) message.getContent()).getExtra();
            if (!TextUtils.isEmpty(extra)) {
                PushRouter.Companion.addPushLog(extra);
                // When parsing fails pushMessage is null, so the click report is skipped but
                // PushRouter.execute still receives null.
                PushMessage pushMessage = JsonUtils.fromJsonString(extra, PushMessage.class);
                if (pushMessage != null) {
                    String desc = pushMessage.getDesc();
                    RCPushMessageReceiver.reportClickPushEvent(desc);
                }
                PushRouter.execute(pushMessage,false);
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
