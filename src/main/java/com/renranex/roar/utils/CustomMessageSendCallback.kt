/*
 * Result callback for a custom message. On success it posts a custom-message send-error event for
 * the given message and text on the chat event bus, then records the balance-tips analytics event.
 * Errors are ignored.
 */
package com.renranex.roar.utils

import com.growingio.android.sdk.collection.AbstractGrowingIO
import io.rong.imkit.RongContext
import io.rong.imkit.model.Event
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class CustomMessageSendCallback constructor(val message: Message, val text: String): RongIMClient.ResultCallback<Boolean?>() {
    override fun onSuccess(aBoolean: Boolean?) {
        RongContext.getInstance().eventBus.post(Event.OnCustomMessageSendErrorEvent(message, text))

        //上报余额不足提示事件
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.F_ChatBalanceTips)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
    }
}
