/*
 * Performs the same steps as CpValueDialogClickListener: it records the click with the analytics
 * agent and then calls showCPValueDlg on the activity held by its owning CP ids callback.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CpValueTipClickListener implements View.OnClickListener {
    final CpIdsCallback owner;

    CpValueTipClickListener(CpIdsCallback cpIdsCallback) {
        this.owner = cpIdsCallback;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.owner.activity.showCPValueDlg();
    }
}
