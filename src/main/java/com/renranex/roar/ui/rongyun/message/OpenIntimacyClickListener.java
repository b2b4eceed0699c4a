/*
 * Click handler that UnlockFriendnessMessageProvider attaches to the relationship title. Each
 * click is first reported to VdsAgent, then ISSUE_KEY_OPEN_MY_INTIMACYPAGE is broadcast through
 * the shared ObserverCenter with no payload, and the registered observer decides what opens.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class OpenIntimacyClickListener implements View.OnClickListener {
    final UnlockFriendnessMessageProvider provider;

    OpenIntimacyClickListener(UnlockFriendnessMessageProvider provider) {
        this.provider = provider;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_MY_INTIMACYPAGE);
    }
}
