/*
 * Handles the update button of AppUpdateDlg. It shows an "updating…" toast, then builds an update
 * request for the dialog's downloadUrl against its activity, with both the success and error
 * notification flags set to -1.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.MyCustomService;
import com.renranex.roar.utils.ToastUtils;

class AppUpdateClickListener implements View.OnClickListener {
    final AppUpdateDlg dlg;

    AppUpdateClickListener(AppUpdateDlg appUpdateDlg) {
        dlg = appUpdateDlg;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ToastUtils.showToast("更新中。。。");
        MyCustomService.UpdateBuilder builder = null;
        builder.create(dlg.downloadUrl).setDownloadSuccessNotificationFlag(-1)
                .setDownloadErrorNotificationFlag(-1).build(dlg.getActivity());
    }
}
