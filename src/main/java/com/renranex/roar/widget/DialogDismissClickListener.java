/*
 * Click handler that reports the click to GrowingIO's VdsAgent and then dismisses the
 * ConfirmDialog it was built with.
 */
package com.renranex.roar.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final SuperMobileGiftMarqueeView marqueeView;
    final ConfirmDialog dialog;

    DialogDismissClickListener(SuperMobileGiftMarqueeView superMobileGiftMarqueeView, ConfirmDialog confirmDialog) {
        this.marqueeView = superMobileGiftMarqueeView;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported for analytics before the dialog is dismissed.
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
