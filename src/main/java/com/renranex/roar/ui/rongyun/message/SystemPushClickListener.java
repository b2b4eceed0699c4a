/*
 * Opens the destination of a system message's push payload from the chat. The payload is flagged
 * as coming from a private chat and then passed to PushRouter.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.PushMessage;
import com.renranex.roar.utils.PushRouter;

/**
 * Stores the message data rather than the push message itself, so the payload is read again when
 * clicked.
 */
class SystemPushClickListener implements View.OnClickListener {
    final SystemMessageProvider provider;
    final RCSystemMsg.Data data;

    SystemPushClickListener(SystemMessageProvider provider, RCSystemMsg.Data data) {
        this.provider = provider;
        this.data = data;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only attached by bindView when getPushMessage was non-null at bind time.
        PushMessage pushMessage = data.getPushMessage();
        // Sets the flag on the shared payload object itself, so it stays set for later reads of
        // the same data.
        pushMessage.setFromPrivateChat(true);
        PushRouter.execute(pushMessage, true);
    }
}
