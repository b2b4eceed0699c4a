/*
 * Click listener on the user card confirmation. It reports the click to the analytics agent, then
 * only dismisses the ConfirmDialog and makes no view model call.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class UserCardConfirmDismissListener implements View.OnClickListener {
    /**
     * The confirmation dialog that this click closes.
     */
    final ConfirmDialog $dialog;
    final UserCardDialog userCardDialog;

    UserCardConfirmDismissListener(UserCardDialog userCardDialog2, ConfirmDialog confirmDialog) {
        this.userCardDialog = userCardDialog2;
        this.$dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.$dialog.dismiss();
    }
}
