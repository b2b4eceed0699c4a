/*
 * Handles taps on one CP daily-task row. The analytics agent records each tap, and then two events
 * are posted through the shared ObserverCenter instance.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.CPTask;

class CpTaskClickListener implements View.OnClickListener{
    final CpDailyClockProvider owner;
    /**
     * Captured at construction, so each listener posts the id of the task it was built with.
     */
    final CPTask task;

    CpTaskClickListener(CpDailyClockProvider cpDailyClockProvider, CPTask task) {
        this.owner=cpDailyClockProvider;
        this.task=task;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The reset event goes out first, and then the dialog event, which carries this listener's
        // task id as its payload.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_IM_RESET_FUN_VIEW);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_IM_CP_SHOW_DAILY_TASK_DLG,task.getTaskId());
    }
}
