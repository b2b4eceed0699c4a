/*
 * Click handler built by EscortNoticeProvider with a user id. Each click is reported to VdsAgent,
 * then ISSUE_KEY_SHOW_USER_DATA_CARD is broadcast through ObserverCenter with the id as an
 * Integer.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class UserDataCardClickListener implements View.OnClickListener {
    final String userId;
    final EscortNoticeProvider provider;

    UserDataCardClickListener(EscortNoticeProvider provider, String userId) {
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // userId must be a decimal int string, or Integer.valueOf throws NumberFormatException
        // when the view is clicked.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, Integer.valueOf(userId));
    }
}
