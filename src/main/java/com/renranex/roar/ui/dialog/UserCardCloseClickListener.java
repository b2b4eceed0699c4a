/*
 * Reports a click to VdsAgent, then dismisses the UserCardDialog given to the constructor.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Closes the whole user card from its close button.
 */
class UserCardCloseClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so each listener always closes the same card.
     */
    final UserCardDialog owner;

    UserCardCloseClickListener(UserCardDialog userCardDialog) {
        owner = userCardDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        owner.dismiss();
    }
}
