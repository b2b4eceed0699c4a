/*
 * Handles a tap on the button of a CP invite card. It keeps the card from the bind that created
 * it. On click it posts the card's task id through ObserverCenter under the show-daily-task-dialog
 * key.
 */
package com.renranex.roar.ui.rongyun.message;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.CPCard;

class CpDailyTaskClickListener implements View.OnClickListener {
    final CPCard card;
    final CpInviteClockProvider provider;

    CpDailyTaskClickListener(CpInviteClockProvider cpInviteClockProvider, CPCard cPCard) {
        this.provider = cpInviteClockProvider;
        this.card = cPCard;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the task id goes out with the key; the code listening for that key decides what
        // happens next.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_IM_CP_SHOW_DAILY_TASK_DLG, this.card.getTaskId());
    }
}
