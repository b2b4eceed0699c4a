/*
 * On a tap, forwards the bound url through ObserverManager under ISSUE_KEY_SKIT_WEB_VIEW, leaving
 * whoever observes that key to act on it. The url is passed exactly as given.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverManager;

class SkitWebViewClickListener implements View.OnClickListener {
    final RoomMsgAdapter.TemplateViewHolder callback;
    final String url;

    SkitWebViewClickListener(RoomMsgAdapter.TemplateViewHolder callback, String url) {
        this.callback = callback;
        this.url = url;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SKIT_WEB_VIEW, url);
    }
}
