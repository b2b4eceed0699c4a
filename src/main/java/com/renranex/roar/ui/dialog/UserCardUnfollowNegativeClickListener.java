/*
 * Negative button of the unfollow confirmation. It reports the click to VdsAgent, then dismisses
 * the given confirm dialog, leaving the follow state and the user card unchanged.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class UserCardUnfollowNegativeClickListener implements View.OnClickListener {
    final UserCardDialog outer;
    /**
     * The confirmation to close. It is set once in the constructor and never replaced.
     */
    final ConfirmDialog dialogToDismiss;

    UserCardUnfollowNegativeClickListener(UserCardDialog userCardDialog, ConfirmDialog dialogToDismiss) {
        outer = userCardDialog;
        this.dialogToDismiss = dialogToDismiss;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialogToDismiss.dismiss();
    }
}
