/*
 * Asks, through ObserverManager, for the data card of the user whose id is bound to this listener.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverManager;

class ShowUserCardClickListener implements View.OnClickListener {
    final RoomMsgAdapter.TemplateViewHolder callback;
    final String userId;

    ShowUserCardClickListener(RoomMsgAdapter.TemplateViewHolder callback, String userId) {
        this.callback = callback;
        this.userId = userId;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // userId must be a decimal integer string. Otherwise Integer.valueOf throws
        // NumberFormatException, for example on "12a", and no event is posted.
        ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, Integer.valueOf(userId));
    }
}
