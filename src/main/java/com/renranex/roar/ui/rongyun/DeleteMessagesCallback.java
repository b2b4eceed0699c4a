/*
 * Completion callback for deleting an old dynamic message from the local conversation; it holds
 * its LatestDynamicCallback owner, and neither the success flag nor an error code triggers any
 * further work.
 */
package com.renranex.roar.ui.rongyun;

import io.rong.imlib.RongIMClient;

class DeleteMessagesCallback extends RongIMClient.ResultCallback<Boolean> {
    final LatestDynamicCallback owner;

    DeleteMessagesCallback(LatestDynamicCallback latestDynamicCallback) {
        this.owner = latestDynamicCallback;
    }

    @Override
    public void onSuccess(Boolean bool) {
        bool.booleanValue();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
