/*
 * System-notice click listener that records the click with VdsAgent and then sends
 * ISSUE_KEY_OPEN_MY_INTIMACYPAGE to ObserverCenter with no payload, so the click carries no id or
 * link.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class IntimacyPageClickListener implements View.OnClickListener {
    final SystemNoticeProvider provider;

    IntimacyPageClickListener(SystemNoticeProvider provider) {
        this.provider = provider;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_MY_INTIMACYPAGE);
    }
}
