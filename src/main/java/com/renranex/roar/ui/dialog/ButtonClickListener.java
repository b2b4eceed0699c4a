/*
 * Forwards a click on a ConfirmDialog button to one of the dialog's listeners, preferring the
 * plain click listener over the checked listener. It then dismisses the dialog when autoDismiss is
 * set.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ButtonClickListener implements View.OnClickListener {
    final ConfirmDialog owner;

    ButtonClickListener(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (owner.clickListener != null) {
            owner.clickListener.onClick(v);
        } else if (owner.checkedListener != null) {
            // The checked listener gets the check box's selected state, which is the state that
            // CheckToggleClickListener flips on each tap.
            owner.checkedListener.onClick(v, owner.checkBox.isSelected());
        }
        if (owner.autoDismiss) {
            owner.dismiss();
        }
    }
}
