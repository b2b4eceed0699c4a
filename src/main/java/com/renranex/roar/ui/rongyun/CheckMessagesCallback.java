/*
 * Passes a successful SimpleUserResult to the activity's checkMessages after the base RoarCallback
 * onSuccess has run. Failures get only the base class handling.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.SimpleUserResult;

import unnamed.RoarCallback;

class CheckMessagesCallback extends RoarCallback<SimpleUserResult> {
    final ConversationDynamicActivity activity;

    CheckMessagesCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onSuccess(SimpleUserResult simpleUserResult) {
        super.onSuccess(simpleUserResult);
        this.activity.checkMessages(simpleUserResult);
    }
}
