/*
 * Opens the private-chat gift dialog for the message's conversation partner: it builds a
 * ShowGiftDlgState on tab 0 holding the target id as user id and the message id, and hands it to
 * PrivateChatGiftDialog.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.ShowGiftDlgState;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.ui.dialog.PrivateChatGiftDialog;

import io.rong.imkit.model.UIMessage;

class GiftDialogClickListener implements View.OnClickListener {
    final RCGiftNotifyMsgProvider provider;
    final UIMessage message;

    GiftDialogClickListener(RCGiftNotifyMsgProvider provider, UIMessage message) {
        this.provider = provider;
        this.message = message;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        try {
            ShowGiftDlgState showGiftDlgState = new ShowGiftDlgState();
            showGiftDlgState.setTabIndex(0);
            SimpleUserResult simpleUserResult = new SimpleUserResult();
            // The target id must be numeric, so "12345" gives 12345; any other value throws, the
            // exception is ignored and no dialog opens.
            simpleUserResult.setId(Integer.parseInt(message.getTargetId()));
            showGiftDlgState.setResult(simpleUserResult);
            showGiftDlgState.setMessageId(message.getMessageId());
            PrivateChatGiftDialog.Companion.show(showGiftDlgState);
        } catch (Exception ignore) {
        }
    }
}
