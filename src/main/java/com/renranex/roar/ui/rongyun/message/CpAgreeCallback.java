/*
 * Refreshes CP-related screens once an agree request succeeds. After the base callback's own
 * success handling, it broadcasts a fixed issue key through the shared observer center so
 * registered observers can reload.
 */
package com.renranex.roar.ui.rongyun.message;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

/**
 * Response callback passed to the agree-CP request; it keeps the listener that issued the request.
 */
class CpAgreeCallback extends RoarCallback<BaseResult> {
    final CpRequestAgreeListener clickListener;

    CpAgreeCallback(CpRequestAgreeListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        // Runs the base callback's handling before observers are notified, so they see any state
        // it updates.
        super.onSuccess(baseResult);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_IM_CP_SHOW_CP_VALUE_FIRST);
    }
}
