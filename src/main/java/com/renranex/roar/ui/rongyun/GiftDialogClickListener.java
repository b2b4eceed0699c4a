/*
 * Opens the private-chat gift dialog on its first tab for the conversation partner, building a
 * minimal user result that carries only the partner's numeric id.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.entity.ShowGiftDlgState;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.ui.dialog.PrivateChatGiftDialog;

class GiftDialogClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    GiftDialogClickListener(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ShowGiftDlgState showGiftDlgState = new ShowGiftDlgState();
        showGiftDlgState.setTabIndex(0);
        SimpleUserResult simpleUserResult = new SimpleUserResult();
        // targetId must be a decimal integer string, for example "1024" becomes id 1024; a
        // non-numeric or null id makes parseInt throw, and nothing in this method catches it.
        simpleUserResult.setId(Integer.parseInt(this.activity.targetId));
        showGiftDlgState.setResult(simpleUserResult);
        PrivateChatGiftDialog.Companion.show(showGiftDlgState);
    }
}
