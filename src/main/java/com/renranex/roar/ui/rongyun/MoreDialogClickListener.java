/*
 * Click handler that opens the activity's more-options dialog through showMoreDlg, after passing
 * the click to VdsAgent; it keeps only the activity reference.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MoreDialogClickListener implements View.OnClickListener {
    final ConversationDynamicActivity activity;

    MoreDialogClickListener(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public  void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.showMoreDlg();
    }
}
