/*
 * Cancel button of the nickname dialog. It hides the keyboard, then asks the manager to close the
 * dialog, and the typed text is dropped.
 */
package com.renranex.roar.utils;

import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Cancels the nickname dialog (the keyboard goes away with it).
 */
class NicknameCancelClickListener implements View.OnClickListener {
    final CustomDialogManager manager;
    final EditText editText;

    NicknameCancelClickListener(CustomDialogManager manager, EditText editText) {
        this.manager = manager;
        this.editText = editText;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Done first, while the edit text is still attached, because hiding needs its window
        // token.
        InputMethodUtils.hideKeyboard(editText);
        manager.dismissCustomIntimacyNickNameDialog();
    }
}
