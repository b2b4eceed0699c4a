/*
 * Click listener that reports the click to the analytics agent and then dismisses the
 * CommandDialog it was built with.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ButtonDismissClickListener implements View.OnClickListener {
    final CommandDialog dialog;
    final FamilyMoreDlg familyMoreDlg;
    ButtonDismissClickListener(FamilyMoreDlg familyMoreDlg, CommandDialog dialog) {
        this.familyMoreDlg=familyMoreDlg;
        this.dialog=dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported before the dialog is closed.
        VdsAgent.onClick(this, view);
        dialog.dismiss();
    }
}
