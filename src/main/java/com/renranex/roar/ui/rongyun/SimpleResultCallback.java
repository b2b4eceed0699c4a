/*
 * Network callback whose success handling is exactly the base RoarCallback behaviour; it adds
 * nothing and does not use the stored conversation activity.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class SimpleResultCallback extends RoarCallback<BaseResult> {
    final ConversationDynamicActivity activity;

    SimpleResultCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);
    }
}
