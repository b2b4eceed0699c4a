/*
 * Click handler that closes the given CommandDialog and then publishes
 * ISSUE_KEY_QUIT_FAMILY_SUCCESS with the value true through the shared ObserverCenter, so
 * observers registered for that key learn that quitting succeeded.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;

class QuitFamilySuccessClickListener implements View.OnClickListener {
    final FamilyMoreDlg outer;
    final CommandDialog commandDialog;

    QuitFamilySuccessClickListener(FamilyMoreDlg outer, CommandDialog commandDialog) {
        this.outer = outer;
        this.commandDialog = commandDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        this.commandDialog.dismiss();
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_QUIT_FAMILY_SUCCESS, true);
    }
}
