/*
 * Click listener that reports the click to VdsAgent and then dismisses the ConfirmDialog it holds.
 * The marquee view reference is stored, but onClick uses only the dialog.
 */
package com.renranex.roar.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.ConfirmDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    final PKMobileGiftMarqueeView marqueeView;

    DismissDialogClickListener(PKMobileGiftMarqueeView pKMobileGiftMarqueeView, ConfirmDialog iOSConfirmDialog) {
        this.marqueeView = pKMobileGiftMarqueeView;
        this.dialog = iOSConfirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
