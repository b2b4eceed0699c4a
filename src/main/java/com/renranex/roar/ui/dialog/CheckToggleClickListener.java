/*
 * Flips the selected state of a ConfirmDialog's check box on each click. ButtonClickListener later
 * reads this state and passes it to the dialog's checked listener.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CheckToggleClickListener implements View.OnClickListener {
    final ConfirmDialog owner;

    CheckToggleClickListener(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.checkBox.setSelected(!owner.checkBox.isSelected());
    }
}
