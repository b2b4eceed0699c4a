/*
 * Click listener that only dismisses the owning AppUpdateDlg, after passing the click to
 * VdsAgent.onClick.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AppUpdateDismissListener implements View.OnClickListener {
    final AppUpdateDlg dlg;

    AppUpdateDismissListener(AppUpdateDlg appUpdateDlg) {
        dlg = appUpdateDlg;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        dlg.dismiss();
    }
}
