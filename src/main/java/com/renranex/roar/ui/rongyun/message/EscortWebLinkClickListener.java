/*
 * Click listener that records the click with VdsAgent and then posts its href to ObserverCenter
 * under ISSUE_KEY_SKIT_WEB_VIEW.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class EscortWebLinkClickListener implements View.OnClickListener {
    final EscortNoticeProvider provider;
    final String href;

    EscortWebLinkClickListener(EscortNoticeProvider provider, String href) {
        this.provider = provider;
        this.href = href;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The href is passed as given; no scheme check happens here.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SKIT_WEB_VIEW, href);
    }
}
