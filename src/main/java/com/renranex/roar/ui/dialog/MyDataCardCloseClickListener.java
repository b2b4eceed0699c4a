/*
 * Close button of MyDataCardDialog: each click first goes to GrowingIO's VdsAgent for tracking and
 * then dismisses the dialog held in the owner field set by the constructor.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes the data card dialog directly, with no other action.
 */
class MyDataCardCloseClickListener implements View.OnClickListener {
    final MyDataCardDialog owner;

    MyDataCardCloseClickListener(MyDataCardDialog myDataCardDialog) {
        owner = myDataCardDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.dismiss();
    }
}
