/*
 * Handles a tap on a CP report item. It first posts ISSUE_IM_RESET_FUN_VIEW through ObserverCenter
 * with no arguments. It then starts CPReportActivity from the item view's context and passes the
 * task id under the extra "task_id".
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.CPUsers;
import com.renranex.roar.ui.activity.CPReportActivity;

class CpReportClickListener implements View.OnClickListener {
    final CPUsers users;
    final View itemView;
    final CpReportMessageProvider provider;

    CpReportClickListener(CpReportMessageProvider cpReportMessageProvider, View view, CPUsers cPUsers) {
        this.provider = cpReportMessageProvider;
        this.itemView = view;
        this.users = cPUsers;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The empty array sends the key with no data.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_IM_RESET_FUN_VIEW, new Object[0]);
        // The item view's context, not the clicked view's, starts the activity. Both the intent
        // and the start use this same context.
        Intent intent = new Intent(this.itemView.getContext(), CPReportActivity.class);
        intent.putExtra("task_id", this.users.getTaskId());
        this.itemView.getContext().startActivity(intent);
    }
}
