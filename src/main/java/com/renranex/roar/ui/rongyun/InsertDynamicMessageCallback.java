/*
 * Completion callback for inserting the latest dynamic as an incoming message: on success it logs
 * the inserted message and sends a chat-show-moments tracking event through the analytics
 * instance, while errors are ignored.
 */
package com.renranex.roar.ui.rongyun;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

class InsertDynamicMessageCallback extends RongIMClient.ResultCallback<Message> {
    final LatestDynamicCallback owner;

    InsertDynamicMessageCallback(LatestDynamicCallback latestDynamicCallback) {
        this.owner = latestDynamicCallback;
    }

    @Override
    public void onSuccess(Message message) {
        LogUtils.e("ResultCallback", "111----" + message.toString());
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_ChatShowMoments());
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
