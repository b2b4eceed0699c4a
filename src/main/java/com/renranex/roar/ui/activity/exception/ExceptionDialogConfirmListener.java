/*
 * Handles the confirm button: it runs the caller's positive listener if one is set, dismisses the
 * dialog, finishes the host activity and shows a send-success toast.
 */
package com.renranex.roar.ui.activity.exception;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.ToastUtils;
import com.draridex.hwpeiyuyin.R;

class ExceptionDialogConfirmListener implements View.OnClickListener {
    final ExceptionDialog dialog;

    ExceptionDialogConfirmListener(ExceptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (this.dialog.positiveClickListener != null) {
            this.dialog.positiveClickListener.onClick(view);
        }
        // Unlike the cancel path, the dialog is dismissed before the activity is finished.
        this.dialog.dismiss();
        ((Activity) this.dialog.context).finish();
        ToastUtils.showToast(R.string.exception_send_success);
    }
}
