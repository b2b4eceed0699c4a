/*
 * Callback for a BaseResult response that adds nothing to RoarCallback's own success handling; the
 * result is not read here.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class BaseResultCallback extends RoarCallback<BaseResult> {
    final ConversationDynamicActivity activity;

    BaseResultCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult t) {
        super.onSuccess(t);
    }
}
