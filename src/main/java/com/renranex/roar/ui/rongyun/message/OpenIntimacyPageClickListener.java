/*
 * Same broadcast as OpenIntimacyClickListener, but held by an EscortNoticeProvider. Each click is
 * reported to VdsAgent, then ISSUE_KEY_OPEN_MY_INTIMACYPAGE is sent through the ObserverCenter
 * singleton with no payload.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class OpenIntimacyPageClickListener implements View.OnClickListener {
    final EscortNoticeProvider provider;

    OpenIntimacyPageClickListener(EscortNoticeProvider provider) {
        this.provider = provider;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_MY_INTIMACYPAGE);
    }
}
