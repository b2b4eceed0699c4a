/*
 * Cancel-button handler that hides the soft keyboard of the given EditText and then dismisses the
 * manager's fullServiceDialog. VdsAgent.onClick first hands the tap to the GrowingIO analytics
 * agent. Both fields are set once in the constructor.
 */
package com.renranex.roar.utils;

import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ConfessionCancelClickListener implements View.OnClickListener {
    final CustomDialogManager manager;
    final EditText editText;

    ConfessionCancelClickListener(CustomDialogManager customDialogManager, EditText editText2) {
        this.manager = customDialogManager;
        this.editText = editText2;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        InputMethodUtils.hideKeyboard(this.editText);
        this.manager.fullServiceDialog.dismiss();
    }
}
