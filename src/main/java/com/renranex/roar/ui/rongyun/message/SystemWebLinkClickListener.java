/*
 * Click listener for system-notice web links: it records the click with VdsAgent, then posts the
 * href as given to ObserverCenter under ISSUE_KEY_SKIT_WEB_VIEW.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class SystemWebLinkClickListener implements View.OnClickListener {
    final SystemNoticeProvider provider;
    final String href;

    SystemWebLinkClickListener(SystemNoticeProvider provider, String href) {
        this.provider = provider;
        this.href = href;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only hrefs starting with "http" reach this listener, since handleHrefAction picks it
        // just for them.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SKIT_WEB_VIEW, href);
    }
}
