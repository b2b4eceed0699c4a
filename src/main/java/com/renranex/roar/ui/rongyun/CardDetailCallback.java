/*
 * Shows a CP card detail result in the activity's CpCardDialog, creating that dialog on first use
 * and storing it on the activity so later results reuse the same instance; a null result is
 * ignored.
 */
package com.renranex.roar.ui.rongyun;

import com.renranex.roar.result.CPCardDetailResult;
import com.renranex.roar.ui.dialog.CpCardDialog;

import unnamed.RoarCallback;

class CardDetailCallback extends RoarCallback<CPCardDetailResult> {
    final ConversationDynamicActivity activity;

    CardDetailCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CPCardDetailResult t) {
        super.onSuccess(t);
        if (t != null) {
            if (activity.escortDlg == null) {
                activity.escortDlg = new CpCardDialog(activity);
            }
            // While the dialog is already open, a newer result is dropped rather than replacing
            // what it shows.
            if (activity.escortDlg.isShowing()) return;
            activity.escortDlg.setResult(t);
            activity.escortDlg.show();
        }
    }
}
