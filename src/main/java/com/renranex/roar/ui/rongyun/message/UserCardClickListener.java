/*
 * Click listener for system-notice user links: it records the click with VdsAgent and posts the
 * user id, boxed as an Integer, under ISSUE_KEY_SHOW_USER_DATA_CARD.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class UserCardClickListener implements View.OnClickListener {
    final SystemNoticeProvider provider;
    final String userId;

    UserCardClickListener(SystemNoticeProvider provider, String userId) {
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // "42" is posted as 42, while a non-numeric id such as "42a" throws NumberFormatException
        // here.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, Integer.valueOf(userId));
    }
}
